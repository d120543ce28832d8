// Stand-in for the Mobile Ads video listener
package ads;

public interface VideoListener {
}
