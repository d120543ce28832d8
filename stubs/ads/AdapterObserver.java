// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface AdapterObserver {
    void onValue(int value);
}
