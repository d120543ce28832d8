// Stand-in for a phenotype flag registry (Play services) read by app.launcher.Rounds
package config;

import java.util.ArrayList;
import java.util.List;

public final class Components {
    public static final List<Object> all = new ArrayList<>();
}
