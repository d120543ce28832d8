// Stand-in for the Mobile Ads video view
package ads;

public class VideoView {
    public VideoListener listener;
}
