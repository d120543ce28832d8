// Stand-in: compile-only type of Play services's internals that ads/ConnectionFailureListener.java uses.
package ads;

public class ServiceConnector {
    public final Object lock = new Object();
}
