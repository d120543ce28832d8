/*
 * Decodes incoming Binder transactions for the authentication service and routes each one, by its
 * integer code, to work on the AuthService instance that this abstract stub is cast to. Each case
 * reads a typed request from the parcel, then the caller's callback binder, which it turns into an
 * IFirebaseAuthCallbacks: either the in-process object or a proxy. Some cases pass both straight
 * to a handle method on AuthService. Others validate request fields inline, wrap the callbacks in
 * a ResultCallback and submit a payload or task through the service's authHandler. The phone
 * verification cases also share the service's VerificationTracker, so overlapping requests for one
 * number can be joined instead of sent again.
 */
package app.auth.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import authapi.AccountTask;
import authapi.AddFactorTask;
import authapi.EmailLinkTask;
import authapi.LinkEmailTask;
import authapi.PhoneSignInPayload;

import java.util.Objects;

/**
 * Every case in onTransact casts this to AuthService, so any concrete instance of this stub must
 * be an AuthService or a subclass of it; any other subclass would fail with ClassCastException on
 * the first recognized code. The class adds no fields: all state the cases touch, such as
 * authHandler, tracker and logger, lives on AuthService.
 */
public abstract class AuthServiceStub extends RpcStubBase implements IFirebaseAuthService {
    /**
     * Passes the service interface descriptor up to RpcStubBase. The callbacks descriptor that
     * each case below queries on the caller's binder is a different string, and the two must not
     * be confused when adding cases.
     */
    public AuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Handles one transaction per call. The request parcel is consumed strictly in order, request
     * object first and callback binder second, so each case must read in the same order the caller
     * wrote. Any exception thrown by a check inside a case leaves the method before
     * writeNoException, so the reply never gets its success header for that call. Results are
     * never written to the reply; they reach the caller only through the callbacks object each
     * case builds.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Declared once and shared by all cases, but only assigned inside the case taken, and only
        // when the caller sent a non-null binder. A null binder therefore leaves it null: cases
        // that then call requireNonNull fail with NullPointerException and the message "null
        // reference", while the handle methods receive the null as it is.
        IFirebaseAuthCallbacks callbacks = null;
        // Handled codes run from 101 to 135. Any other code, including 110, 118 and 125 inside
        // that range, falls to default.
        switch (code) {
            // Code 101 does no checks of its own; request and callbacks, either of which may be
            // null, go to handlePhoneAuth on the service.
            case 101:
                {
                    // The request must be read before the binder, since the parcel position
                    // advances with each read.
                    PhoneAuthRequest request = ParcelHelper.createTypedObject(parcel, PhoneAuthRequest.CREATOR);
                    // Yields null when the caller wrote a null binder, which the check below turns
                    // into null callbacks.
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        // In the same process this returns the callbacks object itself, so calls
                        // on it are direct method calls; across processes it returns null and the
                        // else branch wraps the binder in a proxy.
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        // The instanceof test also covers a non-null local interface of some other
                        // type, which falls through to the proxy.
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            // The proxy marshals each callback invocation back across the binder
                            // to the caller.
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handlePhoneAuth(request, callbacks);
                    break;
                }
            // Code 102 uses its own local, requestCallbacks, instead of the shared variable; the
            // null and proxy handling is the same as in the other cases.
            case 102:
                {
                    EmailLinkRequest request = ParcelHelper.createTypedObject(parcel, EmailLinkRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    IFirebaseAuthCallbacks requestCallbacks;
                    if (binder == null) {
                        requestCallbacks = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            requestCallbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            requestCallbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    // The order of the checks decides which error a bad call reports: a null
                    // request fails first, then a null or empty email with
                    // IllegalArgumentException from checkNotEmpty, and only then missing
                    // callbacks.
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.email);
                    Objects.requireNonNull(requestCallbacks, "null reference");
                    // Only the email is checked; the link is copied into the operation as read, so
                    // it may be null or empty here.
                    AuthOperation operation = new AuthOperation(request.email, request.link);
                    authclient.AuthHandler handler = service.authHandler;
                    // Wraps the caller's callbacks together with the static logger shared by every
                    // AuthService; each transaction that submits work builds its own
                    // ResultCallback.
                    ResultCallback resultCallback = new ResultCallback(requestCallbacks, AuthService.logger);
                    // If the service has no authHandler yet, the call fails here, after request
                    // validation but before anything is sent.
                    Objects.requireNonNull(handler);
                    ((androidx.activity.result.AuthRpcClient) handler.api).U(operation, new EmailLinkTask(handler, resultCallback, null));
                    break;
                }
            // Code 103 is delegated unchecked to handleEmailSignIn, as in code 101.
            case 103:
                {
                    EmailSignInRequest request = ParcelHelper.createTypedObject(parcel, EmailSignInRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleEmailSignIn(request, callbacks);
                    break;
                }
            // Code 104 needs a non-empty token and a non-null credential; the token is handed to
            // runWithToken and the credential travels inside the CustomTokenTask.
            case 104:
                {
                    SignInWithCustomTokenRequest request = ParcelHelper.createTypedObject(parcel, SignInWithCustomTokenRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.token);
                    // checkNotNull only tests for null, unlike checkNotEmpty used on the token,
                    // which also rejects an empty string.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(request.credential);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    // The token and credential are copied to locals, and the checks below are
                    // applied again to these copies before the task is built.
                    String token = request.token;
                    authmodel.CredentialData credential = request.credential;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                    Objects.requireNonNull(credential, "null reference");
                    // The task receives the handler itself, so the work it does later runs against
                    // the same handler that receives the token.
                    handler.runWithToken(token, new authtasks.CustomTokenTask(handler, credential, resultCallback));
                    break;
                }
            // Code 105 requires both token and provider to be non-empty; the token drives
            // runWithToken, while the provider goes into the LinkProviderTask.
            case 105:
                {
                    ProviderLinkRequest request = ParcelHelper.createTypedObject(parcel, ProviderLinkRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.token);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.provider);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String token = request.token;
                    String provider = request.provider;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(provider);
                    // Same shape as code 104: token first, task second, with the task bound to the
                    // handler.
                    handler.runWithToken(token, new authapi.LinkProviderTask(handler, provider, resultCallback));
                    break;
                }
            // Code 106 is delegated unchecked to handleDeleteAccount.
            case 106:
                {
                    DeleteAccountRequest request = ParcelHelper.createTypedObject(parcel, DeleteAccountRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleDeleteAccount(request, callbacks);
                    break;
                }
            // Code 107 is delegated unchecked to handleReauthenticate.
            case 107:
                {
                    ReauthenticateRequest request = ParcelHelper.createTypedObject(parcel, ReauthenticateRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleReauthenticate(request, callbacks);
                    break;
                }
            // Code 108 is delegated unchecked to handleUpdateProfile.
            case 108:
                {
                    UpdateProfileRequest request = ParcelHelper.createTypedObject(parcel, UpdateProfileRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleUpdateProfile(request, callbacks);
                    break;
                }
            // Code 109 validates only the verification ID; the verification code is passed on as
            // read, so an empty code reaches the payload.
            case 109:
                {
                    SignInWithPhoneRequest request = ParcelHelper.createTypedObject(parcel, SignInWithPhoneRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.verificationId);
                    authclient.AuthHandler handler = service.authHandler;
                    String verificationId = request.verificationId;
                    String verificationCode = request.verificationCode;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(verificationId);
                    // The payload pairs ID and code in that order; it is sent through the client
                    // cast from handler.api, together with an AuthResultTask bound to the handler
                    // and this result callback.
                    PhoneSignInPayload payload = new PhoneSignInPayload(verificationId, verificationCode);
                    ((androidx.activity.result.AuthRpcClient) handler.api).A(payload, new authapi.AuthResultTask(handler, resultCallback, 10));
                    break;
                }
            // Code 111 is delegated unchecked to handleVerifyPhoneNumber.
            case 111:
                {
                    VerifyPhoneNumberRequest request = ParcelHelper.createTypedObject(parcel, VerifyPhoneNumberRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleVerifyPhoneNumber(request, callbacks);
                    break;
                }
            // Code 112 is delegated unchecked to handleSendVerificationCode.
            case 112:
                {
                    SendVerificationCodeRequest request = ParcelHelper.createTypedObject(parcel, SendVerificationCodeRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleSendVerificationCode(request, callbacks);
                    break;
                }
            // Code 113 needs only a non-empty token; it runs an AccountTask under that token,
            // bound to the handler and the result callback.
            case 113:
                {
                    GetAccountInfoRequest request = ParcelHelper.createTypedObject(parcel, GetAccountInfoRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.token);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String token = request.token;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                    handler.runWithToken(token, new AccountTask(handler, resultCallback, 3));
                    break;
                }
            // Code 114 requires a non-empty email and token; the token drives runWithToken, and
            // the email is carried by the LinkEmailTask.
            case 114:
                {
                    LinkEmailRequest request = ParcelHelper.createTypedObject(parcel, LinkEmailRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.email);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.token);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String email = request.email;
                    String token = request.token;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                    // Token and task are passed in that order, as in codes 104, 105 and 113.
                    handler.runWithToken(token, new LinkEmailTask(handler, email, resultCallback));
                    break;
                }
            // Code 115 is delegated unchecked to handleUnlinkProvider.
            case 115:
                {
                    UnlinkProviderRequest request = ParcelHelper.createTypedObject(parcel, UnlinkProviderRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleUnlinkProvider(request, callbacks);
                    break;
                }
            // Code 116 is delegated unchecked to handleSetAccountInfo.
            case 116:
                {
                    SetAccountInfoRequest request = ParcelHelper.createTypedObject(parcel, SetAccountInfoRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleSetAccountInfo(request, callbacks);
                    break;
                }
            // Code 117 is delegated unchecked to handleChangePassword.
            case 117:
                {
                    ChangePasswordRequest request = ParcelHelper.createTypedObject(parcel, ChangePasswordRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleChangePassword(request, callbacks);
                    break;
                }
            // Code 119 builds the same CredentialOperation type as code 121, but with null as its
            // second argument, and answers through PasswordSignInCallback instead of
            // CredentialSignInCallback. Like code 102, it keeps the callbacks in its own local.
            case 119:
                {
                    SignInWithPasswordRequest request = ParcelHelper.createTypedObject(parcel, SignInWithPasswordRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    IFirebaseAuthCallbacks requestCallbacks;
                    if (binder == null) {
                        requestCallbacks = null;
                    } else {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            requestCallbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            requestCallbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    // Only the identifier must be non-empty; tenantId is copied as read and may be
                    // null.
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.identifier);
                    Objects.requireNonNull(requestCallbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String identifier = request.identifier;
                    String tenantId = request.tenantId;
                    ResultCallback resultCallback = new ResultCallback(requestCallbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(identifier);
                    // The null middle argument is the slot that code 121 fills with its checked
                    // secret.
                    authops.CredentialOperation operation = new authops.CredentialOperation(identifier, null, tenantId);
                    ((androidx.activity.result.AuthRpcClient) handler.api).L(operation, new PasswordSignInCallback(resultCallback));
                    break;
                }
            // Code 120 needs only a non-empty identifier; it builds a SignUpPayload by setting
            // fields after construction, not through a constructor.
            case 120:
                {
                    SignInAnonymouslyRequest request = ParcelHelper.createTypedObject(parcel, SignInAnonymouslyRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.identifier);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String identifier = request.identifier;
                    String tenantId = request.tenantId;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(identifier);
                    SignUpPayload payload = new SignUpPayload();
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(identifier);
                    payload.identifier = identifier;
                    // tenantId is assigned without a check, so a null tenant is sent as null.
                    payload.tenantId = tenantId;
                    ((androidx.activity.result.AuthRpcClient) handler.api).N(payload, new authcallbacks.SignUpCallback(resultCallback));
                    break;
                }
            // Code 121 requires both a non-empty identifier and a non-empty secret; the tenant ID
            // stays optional.
            case 121:
                {
                    SignInWithIdpRequest request = ParcelHelper.createTypedObject(parcel, SignInWithIdpRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.identifier);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(request.secret);
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String identifier = request.identifier;
                    String secret = request.secret;
                    String tenantId = request.tenantId;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(identifier);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(secret);
                    // Argument order is identifier, secret, tenant; code 119 builds the same type
                    // with no secret.
                    authops.CredentialOperation operation = new authops.CredentialOperation(identifier, secret, tenantId);
                    ((androidx.activity.result.AuthRpcClient) handler.api).L(operation, new authapi.CredentialSignInCallback(resultCallback));
                    break;
                }
            // Code 122 starts phone verification through the shared tracker, keyed by the
            // payload's phone number. Callbacks and request are checked before the tracker is
            // consulted, so a bad call never joins or replaces a pending entry.
            case 122:
                {
                    RefreshTokenRequest request = ParcelHelper.createTypedObject(parcel, RefreshTokenRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(callbacks, "null reference");
                    Objects.requireNonNull(request, "null reference");
                    // The payload object inside the request is later changed in place
                    // (signatureInfo) and then sent itself, so what is sent is the caller's own
                    // decoded payload.
                    PhoneVerificationPayload payload = request.payload;
                    Objects.requireNonNull(payload, "null reference");
                    String phoneNumber = payload.phoneNumber;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    // A pending request for the same number is joined unless a resend is forced
                    if (service.tracker.isPending(phoneNumber)) {
                        // Worked case: a first request for a number finds nothing pending and goes
                        // on to register and send. A second one for the same number, with
                        // forceResend false, only adds its callback as a listener and breaks, so
                        // it sends nothing. A third with forceResend true drops the pending entry
                        // here and then registers and sends again.
                        if (!payload.forceResend) {
                            service.tracker.addListener(resultCallback, phoneNumber);
                            // This break still reaches writeNoException, so a joined call reports
                            // success to the caller even though no new request was sent.
                            break;
                        }
                        // Removing the old entry first lets the register call below start fresh
                        // for this number.
                        service.tracker.remove(phoneNumber);
                    }
                    long timeoutMillis = payload.timeoutMillis;
                    boolean requireSmsValidation = payload.requireSmsValidation;
                    // The decision depends only on the timeout and the SMS validation flag; when
                    // it holds, the payload carries SignatureInfo built from the tracker's current
                    // signature, and it must be set before the payload is sent below.
                    if (AuthService.shouldAttachSignature(timeoutMillis, requireSmsValidation)) {
                        payload.signatureInfo = new verification.SignatureInfo(service.tracker.currentSignature());
                    }
                    // Registration happens before the request goes out, on the same tracker that
                    // the join check above consults.
                    service.tracker.register(phoneNumber, resultCallback, timeoutMillis, requireSmsValidation);
                    authclient.AuthHandler handler = service.authHandler;
                    VerificationTracker tracker = service.tracker;
                    // The wrapper carries the tracker and the phone number along with the result
                    // callback, and it is what PhoneVerificationCallback receives instead of the
                    // plain ResultCallback.
                    TrackedResultCallback trackedCallback = new TrackedResultCallback(tracker, resultCallback, phoneNumber);
                    Objects.requireNonNull(handler);
                    // This emptiness check on the number runs after the tracker has been consulted
                    // and updated for that number.
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(payload.phoneNumber);
                    ((androidx.activity.result.AuthRpcClient) handler.api).M(payload, new PhoneVerificationCallback(trackedCallback));
                    break;
                }
            // Code 123 is delegated unchecked to handleResetPassword.
            case 123:
                {
                    ResetPasswordRequest request = ParcelHelper.createTypedObject(parcel, ResetPasswordRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleResetPassword(request, callbacks);
                    break;
                }
            // Code 124 is delegated unchecked to handleGetToken.
            case 124:
                {
                    GetTokenRequest request = ParcelHelper.createTypedObject(parcel, GetTokenRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleGetToken(request, callbacks);
                    break;
                }
            // Code 126 is delegated unchecked to handleSignOut.
            case 126:
                {
                    SignOutRequest request = ParcelHelper.createTypedObject(parcel, SignOutRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleSignOut(request, callbacks);
                    break;
                }
            // Code 127 requires only a non-null request and callbacks; the ID token is passed as
            // read, without an emptiness check, together with a ReloadUserCallback.
            case 127:
                {
                    ReloadUserRequest request = ParcelHelper.createTypedObject(parcel, ReloadUserRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String idToken = request.idToken;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    ((androidx.activity.result.AuthRpcClient) handler.api).P(idToken, new ReloadUserCallback(resultCallback));
                    break;
                }
            // Code 128 is delegated unchecked to handleSendEmailVerification.
            case 128:
                {
                    SendEmailVerificationRequest request = ParcelHelper.createTypedObject(parcel, SendEmailVerificationRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleSendEmailVerification(request, callbacks);
                    break;
                }
            // Code 129 is delegated unchecked to handleRevokeToken.
            case 129:
                {
                    RevokeTokenRequest request = ParcelHelper.createTypedObject(parcel, RevokeTokenRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    ((AuthService) this).handleRevokeToken(request, callbacks);
                    break;
                }
            // Code 130 follows the same join-or-replace tracker flow as code 122, keyed by
            // request.phoneNumber, but builds a new PhoneEnrollmentPayload instead of sending a
            // payload taken from the request.
            case 130:
                {
                    FinalizeMfaRequest request = ParcelHelper.createTypedObject(parcel, FinalizeMfaRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    String phoneNumber = request.phoneNumber;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    // The join check runs on the raw request number, before its emptiness is
                    // checked a few lines below.
                    if (service.tracker.isPending(phoneNumber)) {
                        if (!request.forceResend) {
                            service.tracker.addListener(resultCallback, phoneNumber);
                            break;
                        }
                        service.tracker.remove(phoneNumber);
                    }
                    long timeoutMillis = request.timeoutMillis;
                    boolean requireSmsValidation = request.requireSmsValidation;
                    String idToken = request.idToken;
                    // This is the same field used as the tracker key above; it is read again as
                    // the number placed in the payload.
                    String enrollmentPhoneNumber = request.phoneNumber;
                    String displayName = request.displayName;
                    String languageHeader = request.languageHeader;
                    String recaptchaToken = request.recaptchaToken;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(enrollmentPhoneNumber);
                    // Constructor order is ID token, number, display name, language header,
                    // reCAPTCHA token; only the number has been checked for emptiness.
                    PhoneEnrollmentPayload payload = new PhoneEnrollmentPayload(idToken, enrollmentPhoneNumber, displayName, languageHeader, recaptchaToken);
                    // The signature is attached to the newly built payload under the same timeout
                    // and SMS validation rule as in code 122.
                    if (AuthService.shouldAttachSignature(timeoutMillis, requireSmsValidation)) {
                        payload.signatureInfo = new verification.SignatureInfo(service.tracker.currentSignature());
                    }
                    // Registered before sending, as in code 122; the TrackedTask below receives
                    // the tracked wrapper, not the plain result callback.
                    service.tracker.register(phoneNumber, resultCallback, timeoutMillis, requireSmsValidation);
                    authclient.AuthHandler handler = service.authHandler;
                    VerificationTracker tracker = service.tracker;
                    TrackedResultCallback trackedCallback = new TrackedResultCallback(tracker, resultCallback, phoneNumber);
                    Objects.requireNonNull(handler);
                    ((androidx.activity.result.AuthRpcClient) handler.api).R(payload, new authdispatch.TrackedTask(handler, trackedCallback, 6));
                    break;
                }
            // Code 131 requires a non-empty ID token and provider ID; it runs, under the token, a
            // CredentialOperation built from the handler, provider and callback, a different
            // constructor from the one used in codes 119 and 121.
            case 131:
                {
                    CreateAuthUriRequest request = ParcelHelper.createTypedObject(parcel, CreateAuthUriRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String idToken = request.idToken;
                    String providerId = request.providerId;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(idToken);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(providerId);
                    handler.runWithToken(idToken, new authops.CredentialOperation(handler, providerId, resultCallback));
                    break;
                }
            // Code 132 reads the verification ID and code out of the request's phone credential,
            // and both must be non-empty; the ID token and display name are copied as read.
            case 132:
                {
                    AddMultiFactorRequest request = ParcelHelper.createTypedObject(parcel, AddMultiFactorRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String idToken = request.idToken;
                    authmodel.PhoneCredential credential = request.credential;
                    String verificationId = credential.verificationId;
                    String verificationCode = credential.verificationCode;
                    String displayName = request.displayName;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(verificationCode);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(verificationId);
                    // Payload order is ID token, verification ID, verification code, display name.
                    AddFactorPayload payload = new AddFactorPayload(idToken, verificationId, verificationCode, displayName);
                    // token holds the same field as idToken; it is what runWithToken receives,
                    // while the payload carries its own copy.
                    String token = request.idToken;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    handler.runWithToken(token, new AddFactorTask(handler, payload, resultCallback));
                    break;
                }
            // Code 133 uses the same tracker flow as codes 122 and 130, keyed by the phone number
            // inside request.factorInfo.
            case 133:
                {
                    StartMfaEnrollmentRequest request = ParcelHelper.createTypedObject(parcel, StartMfaEnrollmentRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    String phoneNumber = request.factorInfo.phoneNumber;
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    if (service.tracker.isPending(phoneNumber)) {
                        if (!request.forceResend) {
                            service.tracker.addListener(resultCallback, phoneNumber);
                            break;
                        }
                        service.tracker.remove(phoneNumber);
                    }
                    long timeoutMillis = request.timeoutMillis;
                    boolean requireSmsValidation = request.requireSmsValidation;
                    String idToken = request.idToken;
                    authmodel.PhoneFactorInfo factorInfo = request.factorInfo;
                    // The factor's uid and number both go into the payload; only the number is
                    // checked for emptiness.
                    String uid = factorInfo.uid;
                    String factorPhoneNumber = factorInfo.phoneNumber;
                    String displayName = request.displayName;
                    String languageHeader = request.languageHeader;
                    String recaptchaToken = request.recaptchaToken;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(factorPhoneNumber);
                    // Constructor order is ID token, uid, number, display name, language header,
                    // reCAPTCHA token.
                    FactorVerificationPayload payload = new FactorVerificationPayload(idToken, uid, factorPhoneNumber, displayName, languageHeader, recaptchaToken);
                    if (AuthService.shouldAttachSignature(timeoutMillis, requireSmsValidation)) {
                        payload.signatureInfo = new verification.SignatureInfo(service.tracker.currentSignature());
                    }
                    // Registration and sending follow the same order as code 122, with
                    // FactorVerificationCallback receiving the tracked wrapper.
                    service.tracker.register(phoneNumber, resultCallback, timeoutMillis, requireSmsValidation);
                    authclient.AuthHandler handler = service.authHandler;
                    VerificationTracker tracker = service.tracker;
                    TrackedResultCallback trackedCallback = new TrackedResultCallback(tracker, resultCallback, phoneNumber);
                    Objects.requireNonNull(handler);
                    ((androidx.activity.result.AuthRpcClient) handler.api).S(payload, new FactorVerificationCallback(trackedCallback));
                    break;
                }
            // Code 134 needs a non-empty verification ID and code from the credential; the pending
            // token goes into the request unchecked.
            case 134:
                {
                    FetchSignInMethodsRequest request = ParcelHelper.createTypedObject(parcel, FetchSignInMethodsRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    Objects.requireNonNull(callbacks, "null reference");
                    authclient.AuthHandler handler = service.authHandler;
                    String pendingToken = request.pendingToken;
                    authmodel.PhoneCredential credential = request.credential;
                    String verificationId = credential.verificationId;
                    String verificationCode = credential.verificationCode;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(verificationCode);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(verificationId);
                    // Argument order is pending token, verification ID, verification code.
                    authapi.FactorVerificationRequest verificationRequest = new authapi.FactorVerificationRequest(pendingToken, verificationId, verificationCode);
                    ResultCallback resultCallback = new ResultCallback(callbacks, AuthService.logger);
                    Objects.requireNonNull(handler);
                    ((androidx.activity.result.AuthRpcClient) handler.api).H(verificationRequest, new AuthOperation(handler, resultCallback));
                    break;
                }
            // Code 135 requires a non-empty ID token, a non-empty tenant ID and a non-null
            // assertion; unlike most cases, it does not go through runWithToken.
            case 135:
                {
                    VerifyAssertionRequest request = ParcelHelper.createTypedObject(parcel, VerifyAssertionRequest.CREATOR);
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (iface instanceof IFirebaseAuthCallbacks) {
                            callbacks = (IFirebaseAuthCallbacks) iface;
                        } else {
                            callbacks = new IFirebaseAuthCallbacksProxy(binder);
                        }
                    }
                    AuthService service = (AuthService) this;
                    Objects.requireNonNull(request, "null reference");
                    authmodel.MultiFactorAssertion assertion = request.assertion;
                    String idToken = request.idToken;
                    String tenantId = request.tenantId;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(idToken);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(tenantId);
                    Objects.requireNonNull(assertion, "null reference");
                    // Payload order is assertion, tenant ID, ID token, which differs from the
                    // order in which the fields are read above.
                    AssertionPayload payload = new AssertionPayload(assertion, tenantId, idToken);
                    // The assertion payload is handed straight to the handler; the ResultCallback
                    // is created inline around the caller's callbacks and the shared logger.
                    service.authHandler.submitAssertion(payload, new ResultCallback(callbacks, AuthService.logger));
                    break;
                }
            // Unrecognized codes return false without writing to the reply, which under Binder's
            // onTransact convention marks the transaction as not handled.
            default:
                return false;
        }
        // Reached by every case through break, including the join-only exits in the tracker cases.
        // The success header is the only thing written to the reply.
        reply.writeNoException();
        // Returning true tells the Binder framework the code was handled, whether work was
        // started, delegated or joined to a pending request.
        return true;
    }
}
