// Stand-in for a Firebase Auth API request parcelable (EmailLinkRequest)
package app.auth.service;

public class EmailLinkRequest {
    public static android.os.Parcelable.Creator<EmailLinkRequest> CREATOR;
    public String email;
    public String link;
}
