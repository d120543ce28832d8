// Stand-in: compile-only type of Guava's internals that ads/EmptyCharMatcher.java uses.
package ads;

public abstract class CharPredicate {
    public abstract boolean matches(char c);
}
