// Stand-in for the Mobile Ads video event handler
package ads;

public abstract class VideoEventHandler implements VideoListener {
    public abstract void onError(String what, String extra);

    public abstract void onCompleted();

    public abstract void onPaused();
}
