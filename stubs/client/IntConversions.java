// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package client;

public class IntConversions {
    public static int convert(long value) {
        return (int) value;
    }
}
