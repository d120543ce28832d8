// Stand-in for a Mobile Ads executor pool (obfuscated se0)
package ads;

public class se0 {
    public se0(int size) {
    }
}
