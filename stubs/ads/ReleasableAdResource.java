// Stand-in for a Mobile Ads releasable resource
package ads;

public class ReleasableAdResource {
    public void release() {
    }
}
