// Stand-in for a Mobile Ads resource callback interface (it releases the resource it is given)
package ads;

public interface ResourceReleaser {
    void release(Object resource);
}
