// Stand-in for a phenotype flag registry (Play services) read by app.collections.CollectionArrays
package app.support;

import java.util.ArrayList;
import java.util.List;

public final class Components {
    public static final List<Object> list = new ArrayList<>();
}
