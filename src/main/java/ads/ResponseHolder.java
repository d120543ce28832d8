/*
 * Response provider with a public ResponseData delegate that neither constructor sets.
 */
package ads;

public final class ResponseHolder implements ResponseProvider {
    public ResponseData delegate;

    public ResponseHolder(LegacyConfig config) {
    }

    public ResponseHolder() {
    }
}
