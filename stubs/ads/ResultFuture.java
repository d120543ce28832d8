// Stand-in: compile-only type of the ad SDK's internals that ads/ConnectionFailureListener.java uses.
package ads;

public class ResultFuture {
    public boolean setException(Throwable error) {
        return false;
    }
}
