// Compile-only stand-in for a phenotype flag registry (Play services) read by app.util.AppUtils
package provider;

import java.util.ArrayList;
import java.util.List;

public final class ProviderRegistry {
    public static final List<Object> entries = new ArrayList<>();
}
