// Compile-only stand-in for the BSON JSON writer used by app.core.RealmHolder.writeCode.
package encoding;

public abstract class DocumentJsonWriter implements ValueWriter {
    public abstract void startDocument();

    public abstract void writeString(String name, String value);

    public abstract void endDocument();
}
