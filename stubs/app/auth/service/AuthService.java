// Stand-in for Firebase Auth's in-process FirebaseAuthFallbackService binder
package app.auth.service;

import authclient.AuthHandler;

public abstract class AuthService extends AuthServiceStub {
    public authclient.AuthHandler authHandler;
    public static Object logger;
    public VerificationTracker tracker;

    public static boolean shouldAttachSignature(long timeoutMillis, boolean requireSmsValidation) { return false; }

    public abstract void handleChangePassword(ChangePasswordRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleDeleteAccount(DeleteAccountRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleEmailSignIn(EmailSignInRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleGetToken(GetTokenRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handlePhoneAuth(PhoneAuthRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleReauthenticate(ReauthenticateRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleResetPassword(ResetPasswordRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleRevokeToken(RevokeTokenRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleSendEmailVerification(SendEmailVerificationRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleSendVerificationCode(SendVerificationCodeRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleSetAccountInfo(SetAccountInfoRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleSignOut(SignOutRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleUnlinkProvider(UnlinkProviderRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleUpdateProfile(UpdateProfileRequest request, IFirebaseAuthCallbacks callbacks);

    public abstract void handleVerifyPhoneNumber(VerifyPhoneNumberRequest request, IFirebaseAuthCallbacks callbacks);
}
