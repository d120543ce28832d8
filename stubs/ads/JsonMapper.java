// Compile-only stand-in for an ad SDK internal interface merged into app.core.RealmHolder.
package ads;

public interface JsonMapper {
    org.json.JSONObject toJson(Object obj) throws org.json.JSONException;
}
