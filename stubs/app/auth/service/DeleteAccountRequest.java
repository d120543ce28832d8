// Stand-in for a Firebase Auth API request parcelable (DeleteAccountRequest)
package app.auth.service;

public class DeleteAccountRequest {
    public static android.os.Parcelable.Creator<DeleteAccountRequest> CREATOR;
}
