/*
 * Mutable holder for a single time in milliseconds, with no checks.
 */
package ads;

public final class TimeStamp {
    public long timeMillis;
  }
