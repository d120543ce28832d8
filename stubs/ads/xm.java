// Stand-in for a Mobile Ads releasable resource (obfuscated xm)
package ads;

public class xm {
    public void E() {
    }
}
