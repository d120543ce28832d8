// Compile-only stand-in for an ad SDK internal interface merged into app.core.RealmHolder.
package ads;

public interface Releasable {
    void release(Object r);
}
