// Stand-in for the Mobile Ads cache refresher
package ads;

public class CacheRefresher {
    public final Object lock = new Object();
    public boolean running;
    public Reporter reporter;

    public static void refresh(CacheRefresher refresher) {
    }

    public interface Reporter {
        void report(int code, long value, Exception error);
    }
}
