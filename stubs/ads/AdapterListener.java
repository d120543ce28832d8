// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface AdapterListener {
    void onFirstFrame();

    void onLoadException(java.io.IOException error);

    void onError(String what, Exception error);

    void onStateChanged(int state);

    void onSizeChanged(int width, int height);
}
