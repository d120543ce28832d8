// Compile-only stand-in for the BSON codec interface merged into app.core.RealmHolder.
package encoding;

public interface BinDataWriter {
    void writeCode(Object entity, ValueWriter writer);
}
