// Stand-in for a phenotype flag registry (Play services) read by app.sync.ToolbarTextFinder
package app.provider;

import java.util.ArrayList;
import java.util.List;

public final class Components {
    public static final List<Object> all = new ArrayList<>();
}
