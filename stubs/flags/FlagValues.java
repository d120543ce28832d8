// Compile-only stand-in for a phenotype flag value holder (Play services) read by app.util.AppUtils
package flags;

public class FlagValues {
    public Object current() {
        return null;
    }
}
