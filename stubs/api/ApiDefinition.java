// Stand-in for the Play services Api definition (library internals, compile only): the client it connects.
package api;

public abstract class ApiDefinition {
    public interface Client {
        void disconnect(String reason);
    }
}
