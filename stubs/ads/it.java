// Stand-in for a Mobile Ads boolean flag holder (obfuscated it)
package ads;

public class it {
    public static final it a = new it();

    public boolean d() {
        return false;
    }
}
