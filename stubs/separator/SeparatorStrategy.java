// Compile-only stand-in for a Guava Splitter strategy merged into app.util.AppUtils
package separator;

import app.auth.service.SeparatorMatcher;

public class SeparatorStrategy {
    public SeparatorStrategy(SeparatorMatcher matcher) {
    }
}
