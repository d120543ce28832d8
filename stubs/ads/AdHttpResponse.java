// Compile-only stand-in for an ad SDK internal HTTP response read by app.core.RealmHolder.toJson.
package ads;

public class AdHttpResponse {
    public String body;
    public Object headers;
    public int responseCode;
    public long latency;
}
