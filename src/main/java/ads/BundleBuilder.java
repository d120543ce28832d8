/*
 * Holds ad request options with defaults, which build() turns into an AdRequestParams, filling
 * every other constructor slot with a fixed value.
 */
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleBuilder {

    public Bundle extras = new Bundle();
    public List<String> keywords = new ArrayList<>();
    public boolean forceRefresh = false;
    public int requestCode = -1;
    public final Bundle headers = new Bundle();
    public final Bundle options = new Bundle();
    public final ArrayList parcels = new ArrayList();
    public int flags = -1;
    public String label = null;
    public final ArrayList tags = new ArrayList();
    public int timeoutMs = 60000;

    /**
     * The arguments are positional and must match the AdRequestParams constructor order. The
     * public fields are read at call time, so set them before calling.
     */
    public final AdRequestParams build() {
        return new AdRequestParams(
                8,
                -1L,
                extras,
                -1,
                keywords,
                forceRefresh,
                requestCode,
                false,
                null,
                null,
                null,
                null,
                headers,
                options,
                parcels,
                null,
                null,
                false,
                null,
                flags,
                label,
                tags,
                timeoutMs,
                null);
    }
}
