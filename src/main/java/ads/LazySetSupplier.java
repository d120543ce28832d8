/*
 * Supplies a value chosen by kind: kind 0 yields Defaults.create(), and any other kind yields the
 * shared empty set from Collections.emptySet.
 */
package ads;

import java.util.Collections;
import java.util.Set;

public final class LazySetSupplier implements ValueSupplier {
    public final Object source;
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return Defaults.create();
            default:
                Set set = Collections.emptySet();
                Checks.checkNotNull(set);
                return set;
        }
    }

    public LazySetSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
