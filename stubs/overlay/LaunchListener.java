// Stand-in for the Mobile Ads launcher-overlay listener
package overlay;

public interface LaunchListener {
    void onUriLaunched(int messageType);

    void onIntentResult(boolean launched);
}
