// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package debug;

public class DebugLogUpdater {
    public DebugLogUpdater(android.content.Context context) {
    }

    public ads.PendingUpdate update() {
        return new ads.PendingUpdate();
    }
}
