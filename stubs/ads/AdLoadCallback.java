// Compile-only stand-in for an ad SDK internal callback that app.core.RealmHolder constructs.
package ads;

public class AdLoadCallback {
    public AdLoadCallback(int type) {}
}
