// Compile-only stand-in for an ad SDK internal callback that app.core.RealmHolder constructs.
package ads;

public class AdEventCallback {
    public AdEventCallback(int type) {}
}
