/*
 * Adds the SDK environment from the version constants to the given JSON object under the
 * gms_sdk_env key; a JSONException from put is logged, and the object is left without the key.
 */
package ads;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkEnvInjector implements JsonDecorator {
    public final VersionConstants versionConstants;

    public SdkEnvInjector(VersionConstants constants) {
        this.versionConstants = constants;
    }

    @Override
    public final void apply(Object obj) {
        VersionConstants constants = this.versionConstants;
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(constants);
        try {
            json.put("gms_sdk_env", constants.sdkEnvironment);
        } catch (JSONException e) {
            AdsUtils.logVerbose("Failed putting version constants.");
        }
    }
}
