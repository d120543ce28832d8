// Compile-only stand-in for the ad SDK runtime helpers used by app.core.RealmHolder.toJson.
package runtime;

public class AdRuntimeUtils {
    public org.json.JSONObject headersToJson(Object headers) {
        return new org.json.JSONObject();
    }
}
