// Stand-in for the Mobile Ads launcher-overlay delegate
package overlay;

public interface OverlayDelegate {
    void onIntentLaunched();
}
