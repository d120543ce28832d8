// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package ads;

public class DelayRenderingProxy implements DelayRenderingListener {
    private final android.os.IBinder remote;

    public DelayRenderingProxy(android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }
}
