// Stand-in for a Firebase Auth API request parcelable (LinkEmailRequest)
package app.auth.service;

public class LinkEmailRequest {
    public static android.os.Parcelable.Creator<LinkEmailRequest> CREATOR;
    public String email;
    public String token;
}
