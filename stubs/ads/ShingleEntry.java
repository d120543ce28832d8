// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package ads;

public class ShingleEntry {
    public final long hash;
    public final String text;
    public final int position;

    public ShingleEntry(long hash, String text, int position) {
        this.hash = hash;
        this.text = text;
        this.position = position;
    }
}
