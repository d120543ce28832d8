// Stand-in for the Mobile Ads ad-loader state
package ads;

public class AdLoaderState {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(AdErrorInfo error);
    }
}
