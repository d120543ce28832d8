// Stand-in for Realm's internal AndroidCapabilities (cannot run here): made where a notifier needs one.
package threads;

public final class LooperCapabilities {
}
