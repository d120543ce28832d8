// Stand-in for a Mobile Ads future chain
package ads;

public class FutureChain {
    public static void complete(FutureChain chain, FutureStep step) {
    }
}
