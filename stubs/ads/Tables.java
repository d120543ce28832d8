// Stand-in for the Mobile Ads native-ad asset key tables
package ads;

public final class Tables {
    public static final KeyList KEYS = new KeyList();
}
