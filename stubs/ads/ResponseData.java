// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseHolder.java uses.
package ads;

public class ResponseData {
}
