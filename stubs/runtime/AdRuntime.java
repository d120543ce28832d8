// Compile-only stand-in for the ad SDK runtime singleton used by app.core.RealmHolder.toJson.
package runtime;

public class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final AdRuntimeUtils utils = new AdRuntimeUtils();
}
