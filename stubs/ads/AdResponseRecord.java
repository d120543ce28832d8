// Compile-only stand-in for an ad SDK internal response record read by app.core.RealmHolder.toJson.
package ads;

public class AdResponseRecord {
    public AdResponseConfig config;
    public Object signals;
    public AdHttpResponse httpResponse;
}
