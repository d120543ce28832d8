// Compile-only stand-in for an ad SDK service holder read by app.core.RealmHolder.
package services;

public class ServiceHolder {
    public long getLong() {
        return 0L;
    }
}
