// Stand-in for a Firebase Auth API request parcelable (UnlinkProviderRequest)
package app.auth.service;

public class UnlinkProviderRequest {
    public static android.os.Parcelable.Creator<UnlinkProviderRequest> CREATOR;
}
