/*
 * Listener event whose accept casts the given object to PlaybackEventListener in both modes, so a
 * non-listener argument fails with ClassCastException and nothing else happens.
 */
package ads;

public final class ConsumerAdapter implements ListenerEvent {
  public final int mode;
  public final Object target;

  public ConsumerAdapter(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  // Both event kinds only check the listener type.
  @Override
  public final void accept(Object obj) {
    switch (mode) {
      case 0: {
        PlaybackEventListener ac = (PlaybackEventListener) obj;
        break;
      }
      default: {
        PlaybackEventListener ac = (PlaybackEventListener) obj;
        break;
      }
    }
  }
}
