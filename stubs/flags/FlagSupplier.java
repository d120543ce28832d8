// Compile-only stand-in for a phenotype flag supplier (Play services) read by app.util.AppUtils
package flags;

import java.util.function.Supplier;

public final class FlagSupplier implements Supplier<Object> {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public Object get() {
        return new FlagValues();
    }
}
