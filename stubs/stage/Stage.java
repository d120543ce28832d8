// Stand-in for a Mobile Ads task stage
package stage;

public class Stage {
}
