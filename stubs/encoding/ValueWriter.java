// Compile-only stand-in for the BSON value writer interface merged into app.core.RealmHolder.
package encoding;

public interface ValueWriter {}
