// Stand-in for a Firebase Auth API request parcelable (VerifyAssertionRequest)
package app.auth.service;

import authmodel.MultiFactorAssertion;

public class VerifyAssertionRequest {
    public static android.os.Parcelable.Creator<VerifyAssertionRequest> CREATOR;
    public authmodel.MultiFactorAssertion assertion;
    public String idToken;
    public String tenantId;
}
