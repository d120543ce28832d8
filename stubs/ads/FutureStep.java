// Stand-in for a Mobile Ads future chain step
package ads;

public class FutureStep {
}
