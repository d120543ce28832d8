/*
 * Adds a string's length to offset; null counts as four, so lengthWithOffset(null, 2) is 6.
 */
package app.tasks;

public final class StringUtil {
  public static int lengthWithOffset(String s, int offset) {
    int offsetWithStr=offset+String.valueOf(s).length();
    return offsetWithStr;
  }
}
