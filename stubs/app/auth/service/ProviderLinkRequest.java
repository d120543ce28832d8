// Stand-in for a Firebase Auth API request parcelable (ProviderLinkRequest)
package app.auth.service;

public class ProviderLinkRequest {
    public static android.os.Parcelable.Creator<ProviderLinkRequest> CREATOR;
    public String token;
    public String provider;
}
