// Compile-only stand-in for an ad SDK internal type used by app.core.RealmHolder.
package ads;

public class EventPayload {}
