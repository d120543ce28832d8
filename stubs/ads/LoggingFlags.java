// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package ads;

public class LoggingFlags {
    public static final java.util.concurrent.atomic.AtomicBoolean verboseLogging = new java.util.concurrent.atomic.AtomicBoolean();
}
