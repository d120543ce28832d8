// Stand-in for a Mobile Ads background job
package ads;

public class BackgroundJob {
}
