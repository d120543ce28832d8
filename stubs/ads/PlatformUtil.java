// Stand-in: compile-only type of ExoPlayer's internals that ads/AdsUtils.java uses.
package ads;

public class PlatformUtil {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
    public static final int[] CRC8_TABLE = new int[256];
}
