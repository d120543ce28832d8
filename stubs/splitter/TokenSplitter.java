// Compile-only stand-in for a Guava Splitter on the JWT separator, merged into app.util.AppUtils
package splitter;

import java.util.ArrayList;
import java.util.List;
import separator.SeparatorStrategy;

public class TokenSplitter {
    public TokenSplitter(SeparatorStrategy strategy) {
    }

    /**
     * Always empty in this stub, while Guava always yields at least one part.
     */
    public List<String> split(CharSequence text) {
        return new ArrayList<>();
    }
}
