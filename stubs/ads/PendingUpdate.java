// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package ads;

public class PendingUpdate {
}
