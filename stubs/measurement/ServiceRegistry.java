// Stand-in for a phenotype flag's static supplier holder (Play services)
package measurement;

import java.util.function.Supplier;

public final class ServiceRegistry {
    public static final Supplier<Object> supplier = ServiceHolder::new;
}
