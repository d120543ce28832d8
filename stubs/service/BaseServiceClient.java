// Stand-in for the Play services base client (library internals, compile only): its sign-out listener type.
package service;

public abstract class BaseServiceClient {
    public interface SignOutListener {
    }
}
