// Stand-in for a Firebase Auth API request parcelable (UpdateProfileRequest)
package app.auth.service;

public class UpdateProfileRequest {
    public static android.os.Parcelable.Creator<UpdateProfileRequest> CREATOR;
}
