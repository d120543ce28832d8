// Compile-only stand-in for an ad SDK internal interface used by app.core.RealmHolder.
package ads;

public interface Destroyable {
    void destroy();
}
