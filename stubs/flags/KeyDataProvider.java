// Compile-only stand-in for an ad SDK flag interface merged into app.core.RealmHolder.
package flags;

public interface KeyDataProvider {
    Object getRowCount();
}
