// Compile-only stand-in for an ad SDK internal request configuration read by app.core.RealmHolder.toJson.
package ads;

public class AdResponseConfig {
    public String baseUrl;
    public Object flags;
}
