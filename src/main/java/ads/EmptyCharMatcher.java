/*
 * A shared singleton whose matches throws NullPointerException for every character.
 */
package ads;

public final class EmptyCharMatcher extends CharPredicate {
   public static final EmptyCharMatcher INSTANCE = new EmptyCharMatcher();

   @Override
   public final boolean matches(char c) {
      throw null;
   }
}
