// Stand-in for the Mobile Ads initialization tracker
package ads;

import session.AdsInitializationStatus;

public class InitializationTracker {
    public InitEventLog eventLog;
    public Listener listener;
    public boolean initialized;

    public interface Listener {
        void onInitialized(AdsInitializationStatus status);
    }
}
