/*
 * Receives incoming Binder transactions for the auth service and turns each numbered transaction
 * code into a call on FirebaseAuthServiceImpl. dispatchTransaction reads the arguments from the
 * request parcel in a fixed order, resolves the trailing callback binder into an AuthCallbacks
 * object, and hands both to one service method. Codes 1 to 29 rebuild a request from loose strings
 * and typed values, filling omitted fields with null, while most codes from 101 up read one whole
 * request object from the parcel. Codes 130 to 135 do their work inline, using the
 * implementation's phoneSessions store and apiClient directly. A case that completes writes a
 * no-exception header to the reply and returns true; unknown codes return false.
 */
package app.auth.internal;

import authapi.CredentialSignInRequest;
import authapi.EmailCredentialSignInRequest;
import authapi.AccountInfoRequest;
import authapi.CredentialRequest;
import authapi.AnonymousSignInRequest;
import authapi.DeleteRequest;
import authapi.EmailLinkRequest;
import authapi.PasswordResetEmailRequest;
import authapi.GetAccountRequest;
import authapi.IdTokenInfo;
import authapi.IdTokenRequest;
import authapi.PhoneSignInRequest;
import authapi.EmailPasswordSignInRequest;
import authapi.MfaRequest;
import authapi.UpdateProfileRequest;
import authapi.OobRequest;
import authapi.ParcelHelper;
import authapi.SendSignInLinkRequest;
import authapi.PhoneCodeRequest;
import authapi.PhoneInfoRequest;
import authapi.MfaUnenrollRequest;
import authapi.PhoneSessionRequest;
import authapi.PhoneVerifyRequest;
import authapi.ProfileRequest;
import authapi.ProviderLookupRequest;
import app.crypto.LinkCredentialRequest;
import authapi.RecaptchaRequest;
import authapi.RemoteBinder;
import authapi.ReloadRequest;
import authapi.RetrySettings;
import authapi.SignInWithTokenRequest;
import authapi.SignOutRequest;
import authapi.SmsRequest;
import authapi.TokenRequest;
import authapi.LinkPhoneRequest;
import authapi.UserRequest;
import authapi.EmailPasswordSignUpRequest;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Objects;

import app.ads.PhoneAuthRequest;
import app.ads.PhoneRequestOptions;
import app.tasks.MfaEnrollRequest;
import auth.model.AuthCredential;
import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;
import auth.model.UserInfo;
import callbacks.EnrollRequestCallback;

/**
 * Abstract, so it is never instantiated directly; every case casts this to
 * FirebaseAuthServiceImpl, so the concrete object must be that class or a subclass of it, or the
 * first dispatched transaction throws ClassCastException.
 */
public abstract class FirebaseAuthServiceStub extends RemoteBinder implements FirebaseAuthServiceInterface
{
    /**
     * Passes the service's descriptor string up to RemoteBinder; the callback binders read later
     * are queried under a different descriptor, the one for the callbacks interface.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    // Reads the arguments of the given transaction code and forwards them to the service.
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) {
        // Declared once outside the switch and starting as null. A case assigns it only when its
        // callback binder is non-null, so a transaction whose binder is null reaches the service
        // method with null callbacks, except in the cases that call Objects.requireNonNull on it.
        AuthCallbacks authCallbacks = null;
        // Dispatch goes by the numeric transaction code only; the order of cases in the source has
        // no effect, which is why 19 can precede 17. Codes with no case, for example 110, 118 or
        // 125, fall to default.
        switch (code) {
            default: {
                // Returning false tells the caller of dispatchTransaction that the code was not
                // handled; nothing is read from the parcel and nothing is written to reply.
                return false;
            }
            // Code 1 reads one string and builds a SignInWithTokenRequest from it, the same
            // request type that code 101 reads whole, so both codes end in
            // sendSignInWithTokenRequest.
            case 1: {
                // Parcel reads are positional: this string must be the first value the caller
                // wrote, and the callback binder must follow it, or every later read is
                // misaligned.
                final String token = parcel.readString();
                // readStrongBinder yields null when the caller wrote a null binder; the block
                // below then leaves authCallbacks at its initial null.
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the binder's own interface object only when the
                    // binder lives in this process and was attached under this descriptor; for a
                    // binder from another process it returns null.
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // An in-process callback object is used directly instead of through a proxy;
                    // the same three-way choice of null, local object or proxy is repeated in
                    // every case below.
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        // Any other binder, including one whose local interface is some unrelated
                        // type, is wrapped in an AuthCallbacksProxy so calls on it go through the
                        // binder.
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSignInWithTokenRequest(new SignInWithTokenRequest(token), authCallbacks);
                // break leaves the switch and falls to writeNoException and return true at the end
                // of the method; no case writes a result value into reply.
                break;
            }
            // Code 2 reads an id token and wraps it in an AccountInfoRequest with null as the
            // second field; code 102 sends a fully parceled AccountInfoRequest to the same
            // sendAuthRequest.
            case 2: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendAuthRequest(new AccountInfoRequest(idToken, null), authCallbacks);
                break;
            }
            // Code 3 reads a CredentialRequest whole and passes it unchanged, with no wrapper
            // object, to signInWithFederated; no other case calls that method.
            case 3: {
                final CredentialRequest credentialRequest = ParcelHelper.readTypedObject(parcel, CredentialRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithFederated(credentialRequest, authCallbacks);
                break;
            }
            // Code 4 reads the id token before the UserInfo, but the UpdateProfileRequest
            // constructor takes the UserInfo first, so parcel order and constructor order differ
            // here. Code 104 sends a whole UpdateProfileRequest to the same
            // sendMultiFactorRequest.
            case 4: {
                final String idToken = parcel.readString();
                final UserInfo userInfo = ParcelHelper.readTypedObject(parcel, UserInfo.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendMultiFactorRequest(new UpdateProfileRequest(userInfo, idToken), authCallbacks);
                break;
            }
            // Code 5 carries two strings, an id token and a reCAPTCHA token in that order, and
            // passes them to RecaptchaRequest in the same order; code 105 reads the request whole.
            case 5: {
                final String idToken = parcel.readString();
                final String recaptchaToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendRecaptchaRequest(new RecaptchaRequest(idToken, recaptchaToken), authCallbacks);
                break;
            }
            // Code 6 reads an id token then a tenant id and builds a ReloadRequest from both; code
            // 106 is the parceled form sent to sendReloadRequest.
            case 6: {
                final String idToken = parcel.readString();
                final String tenantId = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendReloadRequest(new ReloadRequest(idToken, tenantId), authCallbacks);
                break;
            }
            // Code 7 reads an email and a continue URL; the OobRequest's third field is null here,
            // while code 107 lets the caller supply every field.
            case 7: {
                final String email = parcel.readString();
                final String continueUrl = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendOobRequest(new OobRequest(email, continueUrl, null), authCallbacks);
                break;
            }
            // Code 8 passes the email and password straight to signInWithEmailAndPassword as two
            // strings, with no request object. Code 108 reads an EmailPasswordSignInRequest but
            // routes it to sendLinkResultRequest, so 8 and 108 do not reach the same method.
            case 8: {
                final String email = parcel.readString();
                final String password = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithEmailAndPassword(email, password, authCallbacks);
                break;
            }
            // Code 9 builds a TokenRequest from one string with null as its second field; code 109
            // sends a caller-built TokenRequest to the same sendTokenRequest.
            case 9: {
                final String token = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendTokenRequest(new TokenRequest(token, null), authCallbacks);
                break;
            }
            // Code 10 calls processCredential with an id token and a null AuthCredential; code 25
            // reaches the same method with a credential read from the parcel.
            case 10: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).processCredential(idToken, null, authCallbacks);
                break;
            }
            // Code 11 reads three strings, email, password and tenant id, in that order, and
            // passes them to EmailPasswordSignUpRequest in the same order; the result goes to
            // getCustomToken, as does the parceled request of code 111.
            case 11: {
                final String email = parcel.readString();
                final String password = parcel.readString();
                final String tenantId = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).getCustomToken(new EmailPasswordSignUpRequest(email, password, tenantId), authCallbacks);
                break;
            }
            // Code 12 reads an id token and a CredentialRequest and pairs them in a
            // LinkCredentialRequest for updateUserProfile, the method code 112 also calls with a
            // parceled LinkCredentialRequest.
            case 12: {
                final String idToken = parcel.readString();
                final CredentialRequest credentialRequest = ParcelHelper.readTypedObject(parcel, CredentialRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).updateUserProfile(new LinkCredentialRequest(idToken, credentialRequest), authCallbacks);
                break;
            }
            // Code 13 wraps a single id token in a UserRequest; code 113 is its parceled
            // counterpart.
            case 13: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendUserRequest(new UserRequest(idToken), authCallbacks);
                break;
            }
            // Code 14 reads an id token then a display name into a ProfileRequest, matching the
            // parceled request of code 114.
            case 14: {
                final String idToken = parcel.readString();
                final String displayName = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendProfileRequest(new ProfileRequest(idToken, displayName), authCallbacks);
                break;
            }
            // Code 15 wraps an id token in a DeleteRequest; code 115 sends a whole DeleteRequest
            // to sendDeleteRequest.
            case 15: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendDeleteRequest(new DeleteRequest(idToken), authCallbacks);
                break;
            }
            // Only the callback binder is read. The AnonymousSignInRequest is sent with a null field,
            // while code 116 carries a full request.
            case 16: {
                final IBinder binder = parcel.readStrongBinder();
                // The explicit null assignment repeats the initial value of authCallbacks, so this
                // branch behaves like the implicit null handling of the other cases.
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // A transaction without a callback binder throws NullPointerException with the
                // message "null reference" here, before the service is called and before
                // writeNoException runs.
                Objects.requireNonNull(authCallbacks, "null reference");
                service.sendCustomTokenRequest(new AnonymousSignInRequest(null), authCallbacks);
                break;
            }
            // Code 18 reads only an email, and the PasswordResetEmailRequest gets a null
            // credential. Code 26 fills that credential from the parcel and code 126 reads the
            // whole request; all three reach sendEmailRequest.
            case 18: {
                final String email = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendEmailRequest(new PasswordResetEmailRequest(email, null), authCallbacks);
                break;
            }
            // Code 19 builds a SignOutRequest from an id token with a null second field, the short
            // form of code 119.
            case 19: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSignOutRequest(new SignOutRequest(idToken, null), authCallbacks);
                break;
            }
            // Code 17 wraps an id token in a GetAccountRequest for sendGetAccountRequest, matching
            // code 117.
            case 17: {
                final String idToken = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendGetAccountRequest(new GetAccountRequest(idToken), authCallbacks);
                break;
            }
            // Code 20 reads a phone number into an SmsRequest with a null second field; code 120
            // is the parceled form.
            case 20: {
                final String phoneNumber = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSmsRequest(new SmsRequest(phoneNumber, null), authCallbacks);
                break;
            }
            // Code 21 reads an email then a link and leaves the EmailLinkRequest's third field
            // null; code 121 sends the whole request.
            case 21: {
                final String email = parcel.readString();
                final String link = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendEmailLinkRequest(new EmailLinkRequest(email, link, null), authCallbacks);
                break;
            }
            // Code 22 reads an IdTokenInfo object rather than a string and wraps it in an
            // IdTokenRequest, which code 122 receives already built.
            case 22: {
                final IdTokenInfo idTokenInfo = ParcelHelper.readTypedObject(parcel, IdTokenInfo.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendIdTokenRequest(new IdTokenRequest(idTokenInfo), authCallbacks);
                break;
            }
            // Code 23 passes the parceled PhoneAuthCredential to verifyPhoneCredential as is; no
            // other case calls that method.
            case 23: {
                final PhoneAuthCredential phoneAuthCredential = ParcelHelper.readTypedObject(parcel, PhoneAuthCredential.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).verifyPhoneCredential(phoneAuthCredential, authCallbacks);
                break;
            }
            // Code 24 pairs an id token with a PhoneAuthCredential in a LinkPhoneRequest and hands
            // it to changePassword, the same method code 124 calls with a parceled
            // LinkPhoneRequest.
            case 24: {
                final String idToken = parcel.readString();
                final PhoneAuthCredential phoneAuthCredential = ParcelHelper.readTypedObject(parcel, PhoneAuthCredential.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).changePassword(new LinkPhoneRequest(idToken, phoneAuthCredential), authCallbacks);
                break;
            }
            // Code 25 is code 10 with a credential: the id token is followed in the parcel by an
            // AuthCredential, and both go to processCredential.
            case 25: {
                final String idToken = parcel.readString();
                final AuthCredential authCredential = ParcelHelper.readTypedObject(parcel, AuthCredential.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).processCredential(idToken, authCredential, authCallbacks);
                break;
            }
            // Code 26 reads an email then an AuthCredential; unlike code 18, the
            // PasswordResetEmailRequest carries the credential.
            case 26: {
                final String email = parcel.readString();
                final AuthCredential authCredential = ParcelHelper.readTypedObject(parcel, AuthCredential.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendEmailRequest(new PasswordResetEmailRequest(email, authCredential), authCallbacks);
                break;
            }
            // Code 27 wraps an email in a ProviderLookupRequest, the request that code 127 sends
            // whole.
            case 27: {
                final String email = parcel.readString();
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendProviderLookupRequest(new ProviderLookupRequest(email), authCallbacks);
                break;
            }
            // Code 28 reads an email and an AuthCredential and builds a SendSignInLinkRequest with
            // a null third field for sendPasswordRequest; code 128 supplies all fields.
            case 28: {
                final String email = parcel.readString();
                final AuthCredential authCredential = ParcelHelper.readTypedObject(parcel, AuthCredential.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendPasswordRequest(new SendSignInLinkRequest(email, authCredential, null), authCallbacks);
                break;
            }
            // Code 29 passes a parceled CredentialsRequest directly to linkEmailCredential; no
            // short form sits beside it.
            case 29: {
                final CredentialsRequest credentialsRequest = ParcelHelper.readTypedObject(parcel, CredentialsRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).linkEmailCredential(credentialsRequest, authCallbacks);
                break;
            }
            // From code 101 on, most cases read one whole request object with
            // ParcelHelper.readTypedObject and pass it unchanged, so the parcel must hold that
            // object followed by the callback binder. For example, code 101 carries the same
            // SignInWithTokenRequest type that code 1 builds from a string.
            case 101: {
                final SignInWithTokenRequest signInWithTokenRequest = ParcelHelper.readTypedObject(parcel, SignInWithTokenRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSignInWithTokenRequest(signInWithTokenRequest, authCallbacks);
                break;
            }
            // Code 102 takes a caller-built AccountInfoRequest, so the field that code 2 leaves
            // null can be set here.
            case 102: {
                final AccountInfoRequest authRequest = ParcelHelper.readTypedObject(parcel, AccountInfoRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendAuthRequest(authRequest, authCallbacks);
                break;
            }
            // Code 103 reads a CredentialSignInRequest and calls reauthenticateWithCredential; it
            // has no short form among codes 1 to 29.
            case 103: {
                final CredentialSignInRequest actionCodeRequest = ParcelHelper.readTypedObject(parcel, CredentialSignInRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).reauthenticateWithCredential(actionCodeRequest, authCallbacks);
                break;
            }
            // Code 104 forwards a parceled UpdateProfileRequest to sendMultiFactorRequest, the
            // method code 4 also reaches.
            case 104: {
                final UpdateProfileRequest multiFactorRequest = ParcelHelper.readTypedObject(parcel, UpdateProfileRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendMultiFactorRequest(multiFactorRequest, authCallbacks);
                break;
            }
            // Code 105 forwards a whole RecaptchaRequest, the long form of code 5.
            case 105: {
                final RecaptchaRequest recaptchaRequest = ParcelHelper.readTypedObject(parcel, RecaptchaRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendRecaptchaRequest(recaptchaRequest, authCallbacks);
                break;
            }
            // Code 106 forwards a whole ReloadRequest, the long form of code 6.
            case 106: {
                final ReloadRequest reloadRequest = ParcelHelper.readTypedObject(parcel, ReloadRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendReloadRequest(reloadRequest, authCallbacks);
                break;
            }
            // Code 107 forwards a whole OobRequest; unlike code 7, its third field comes from the
            // caller.
            case 107: {
                final OobRequest oobRequest = ParcelHelper.readTypedObject(parcel, OobRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendOobRequest(oobRequest, authCallbacks);
                break;
            }
            // Code 108 reads an EmailPasswordSignInRequest and sends it to sendLinkResultRequest,
            // not to signInWithEmailAndPassword as code 8 does.
            case 108: {
                final EmailPasswordSignInRequest linkResultRequest = ParcelHelper.readTypedObject(parcel, EmailPasswordSignInRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendLinkResultRequest(linkResultRequest, authCallbacks);
                break;
            }
            // Code 109 forwards a whole TokenRequest to sendTokenRequest, the long form of code 9.
            case 109: {
                final TokenRequest tokenRequest = ParcelHelper.readTypedObject(parcel, TokenRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendTokenRequest(tokenRequest, authCallbacks);
                break;
            }
            // Code 111 forwards an EmailPasswordSignUpRequest to getCustomToken, the same path as
            // the three strings of code 11. No case exists for 110, so that value returns false
            // from default.
            case 111: {
                final EmailPasswordSignUpRequest verifyRequest = ParcelHelper.readTypedObject(parcel, EmailPasswordSignUpRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).getCustomToken(verifyRequest, authCallbacks);
                break;
            }
            // Code 112 forwards a parceled LinkCredentialRequest to updateUserProfile, as code 12
            // does after building one.
            case 112: {
                final LinkCredentialRequest reauthRequest = ParcelHelper.readTypedObject(parcel, LinkCredentialRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).updateUserProfile(reauthRequest, authCallbacks);
                break;
            }
            // Code 113 forwards a UserRequest, the long form of code 13.
            case 113: {
                final UserRequest userRequest = ParcelHelper.readTypedObject(parcel, UserRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendUserRequest(userRequest, authCallbacks);
                break;
            }
            // Code 114 forwards a ProfileRequest, the long form of code 14.
            case 114: {
                final ProfileRequest profileRequest = ParcelHelper.readTypedObject(parcel, ProfileRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendProfileRequest(profileRequest, authCallbacks);
                break;
            }
            // Code 115 forwards a DeleteRequest, the long form of code 15.
            case 115: {
                final DeleteRequest deleteRequest = ParcelHelper.readTypedObject(parcel, DeleteRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendDeleteRequest(deleteRequest, authCallbacks);
                break;
            }
            // Code 116 reads an AnonymousSignInRequest and, unlike code 16, does not null-check
            // the callbacks before calling sendCustomTokenRequest.
            case 116: {
                final AnonymousSignInRequest customTokenRequest = ParcelHelper.readTypedObject(parcel, AnonymousSignInRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendCustomTokenRequest(customTokenRequest, authCallbacks);
                break;
            }
            // Code 117 forwards a GetAccountRequest, the long form of code 17; code 118 has no
            // case.
            case 117: {
                final GetAccountRequest getAccountRequest = ParcelHelper.readTypedObject(parcel, GetAccountRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendGetAccountRequest(getAccountRequest, authCallbacks);
                break;
            }
            // Code 119 forwards a SignOutRequest, the long form of code 19.
            case 119: {
                final SignOutRequest signOutRequest = ParcelHelper.readTypedObject(parcel, SignOutRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSignOutRequest(signOutRequest, authCallbacks);
                break;
            }
            // Code 120 forwards an SmsRequest, the long form of code 20.
            case 120: {
                final SmsRequest smsRequest = ParcelHelper.readTypedObject(parcel, SmsRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendSmsRequest(smsRequest, authCallbacks);
                break;
            }
            // Code 121 forwards an EmailLinkRequest, the long form of code 21.
            case 121: {
                final EmailLinkRequest emailLinkRequest = ParcelHelper.readTypedObject(parcel, EmailLinkRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendEmailLinkRequest(emailLinkRequest, authCallbacks);
                break;
            }
            // Code 122 forwards an IdTokenRequest, the long form of code 22.
            case 122: {
                final IdTokenRequest idTokenRequest = ParcelHelper.readTypedObject(parcel, IdTokenRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendIdTokenRequest(idTokenRequest, authCallbacks);
                break;
            }
            // Code 123 reads a PhoneSignInRequest and calls signInWithCustomToken; no other case
            // reaches that method.
            case 123: {
                final PhoneSignInRequest linkRequest = ParcelHelper.readTypedObject(parcel, PhoneSignInRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithCustomToken(linkRequest, authCallbacks);
                break;
            }
            // Code 124 forwards a LinkPhoneRequest to changePassword, the long form of code 24.
            // Code 125 has no case and returns false.
            case 124: {
                final LinkPhoneRequest updateRequest = ParcelHelper.readTypedObject(parcel, LinkPhoneRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                // As in code 16, this explicit null branch only restates the starting value of
                // authCallbacks.
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).changePassword(updateRequest, authCallbacks);
                break;
            }
            // Code 126 forwards a PasswordResetEmailRequest to sendEmailRequest, the long form of
            // codes 18 and 26.
            case 126: {
                final PasswordResetEmailRequest emailRequest = ParcelHelper.readTypedObject(parcel, PasswordResetEmailRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendEmailRequest(emailRequest, authCallbacks);
                break;
            }
            // Code 127 forwards a ProviderLookupRequest, the long form of code 27.
            case 127: {
                final ProviderLookupRequest providerLookupRequest = ParcelHelper.readTypedObject(parcel, ProviderLookupRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendProviderLookupRequest(providerLookupRequest, authCallbacks);
                break;
            }
            // Code 128 forwards a SendSignInLinkRequest to sendPasswordRequest, the long form of
            // code 28.
            case 128: {
                final SendSignInLinkRequest passwordRequest = ParcelHelper.readTypedObject(parcel, SendSignInLinkRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendPasswordRequest(passwordRequest, authCallbacks);
                break;
            }
            // Code 129 reads an EmailCredentialSignInRequest and calls sendActionRequest. It is
            // the last case that only forwards; the cases after it run their logic inline.
            case 129: {
                final EmailCredentialSignInRequest actionRequest = ParcelHelper.readTypedObject(parcel, EmailCredentialSignInRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).sendActionRequest(actionRequest, authCallbacks);
                break;
            }
            // Code 130 starts or joins a phone verification keyed by phone number. Example: two
            // code 130 transactions for the same number, the second with forceResend false,
            // produce one API request, because the second callback is just added to the running
            // session. With forceResend true, the old session is removed and a new one is started
            // and sent.
            case 130: {
                final PhoneVerifyRequest phoneVerifyRequest = ParcelHelper.readTypedObject(parcel, PhoneVerifyRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                // The cast result is kept in a local because this case uses the implementation's
                // fields, phoneSessions and apiClient, rather than a single forwarding method.
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // Both the request and the callbacks are required; a missing one throws
                // NullPointerException here, before any session is looked up or touched.
                Objects.requireNonNull(phoneVerifyRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                // The session key is the request's phone number; code 133 also keys phoneSessions
                // by a phone number, so the two codes share one key space in that store.
                final String sessionKey = phoneVerifyRequest.phoneNumber;
                // One ResultCallback wraps the caller's callbacks with the implementation's
                // logger; that same wrapper is either added to an existing session or used to
                // start a new one and to build the PhoneCodeCallback.
                final ResultCallback callbackWrapper = new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger);
                // A running verification for the same key only gets the new callback, unless a resend is forced.
                if (service.phoneSessions.hasSession(sessionKey)) {
                    if (!phoneVerifyRequest.forceResend) {
                        // Joining: the new wrapper is attached to the running session for this
                        // key, and no new request body is built.
                        service.phoneSessions.addCallback(callbackWrapper, sessionKey);
                        // This break exits the whole switch, so the joined request still ends with
                        // writeNoException and return true.
                        break;
                    }
                    // With forceResend set, the running session is removed first, before a new one
                    // is started under the same key further down.
                    service.phoneSessions.removeSession(sessionKey);
                }
                // These are copied out of the request before the body is built; the timeout and
                // the auto-retrieval flag are used both to decide on retry settings and to start
                // the session.
                final long timeoutMillis = phoneVerifyRequest.timeoutMillis;
                final boolean autoRetrievalDisabled = phoneVerifyRequest.autoRetrievalDisabled;
                final String sessionInfo = phoneVerifyRequest.sessionInfo;
                final String phoneNumber = phoneVerifyRequest.phoneNumber;
                final String appToken = phoneVerifyRequest.appToken;
                final String languageCode = phoneVerifyRequest.languageCode;
                final String tenantId = phoneVerifyRequest.tenantId;
                // The phone number must be non-empty; the check runs before any request body is
                // built or any session is started.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(phoneNumber);
                // This constructor takes the session info first and "phone" second. Code 132 uses
                // a different constructor with "phone" first, so the argument positions are not
                // interchangeable. The app token is the body's safetyNetToken; it has no display name or
                // reCAPTCHA token, and the language and tenant are not part of it.
                final MfaEnrollRequest enrollRequest = new MfaEnrollRequest(sessionInfo, "phone", phoneNumber, null, null, appToken);
                // needsRetrySettings decides from the timeout and the auto-retrieval flag alone
                // whether the body gets retry settings; otherwise the body is sent without them.
                if (FirebaseAuthServiceImpl.needsRetrySettings(timeoutMillis, autoRetrievalDisabled)) {
                    // The retry settings carry the app hash taken from phoneSessions and a zero
                    // second argument.
                    enrollRequest.autoRetrievalInfo = new RetrySettings(service.phoneSessions.getAppHash(), 0);
                }
                // The session is started after the body is ready and before the API call, so it
                // exists under sessionKey by the time the call is made.
                service.phoneSessions.startSession(sessionKey, callbackWrapper, timeoutMillis, autoRetrievalDisabled);
                final AuthApiClient apiClient = service.apiClient;
                final SessionStore phoneSessions = service.phoneSessions;
                // PhoneCodeCallback gets the same store, wrapper and key that were just
                // registered, which ties the API response to this session.
                final PhoneCodeCallback sessionHandler = new PhoneCodeCallback(phoneSessions, callbackWrapper, sessionKey);
                ((AuthApi) apiClient.api).sendMfaEnrollRequest(enrollRequest, (ApiCallback) new ApiResponseHandler(sessionHandler, 5));
                break;
            }
            // Code 131 takes an id token and a factor id and hands them, with a wrapped callback,
            // to apiClient.withIdToken through a TokenRequestHandler; phoneSessions is not used.
            case 131: {
                final MfaUnenrollRequest phoneLinkRequest = ParcelHelper.readTypedObject(parcel, MfaUnenrollRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(phoneLinkRequest, "null reference");
                // The callbacks must be present; a null one throws before the id token or factor
                // id are checked.
                Objects.requireNonNull(authCallbacks, "null reference");
                final AuthApiClient apiClient = service.apiClient;
                final String idToken = phoneLinkRequest.idToken;
                final String factorId = phoneLinkRequest.factorId;
                final ResultCallback callbackWrapper = new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger);
                // Both strings must be non-empty, checked in this order: id token, then factor id.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(idToken);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(factorId);
                // withIdToken receives the id token directly; the factor id and the wrapped
                // callbacks travel inside the TokenRequestHandler together with the same
                // apiClient.
                apiClient.withIdToken(idToken, new TokenRequestHandler(apiClient, factorId, callbackWrapper, 3));
                break;
            }
            // Code 132 finishes a phone enrollment: it builds an MfaEnrollRequest from the
            // request's id token, the credential's session info and code, and the display name,
            // then sends it through apiClient.withIdToken.
            case 132: {
                final PhoneInfoRequest phoneInfoRequest = ParcelHelper.readTypedObject(parcel, PhoneInfoRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(phoneInfoRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                final AuthApiClient apiClient = service.apiClient;
                final String idToken = phoneInfoRequest.idToken;
                final PhoneAuthCredential credential = phoneInfoRequest.credential;
                // The credential is not null-checked. A request without one throws
                // NullPointerException here rather than at a requireNonNull. PhoneAuthCredential keeps the
                // verification id in verificationProof and the code in phoneNumber (createCredential).
                final String sessionInfo = credential.verificationProof;
                final String smsCode = credential.phoneNumber;
                final String displayName = phoneInfoRequest.displayName;
                // The code is checked before the session info and both must be non-empty, while
                // the id token and display name are passed on unchecked.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(smsCode);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(sessionInfo);
                final MfaEnrollRequest enrollRequest = new MfaEnrollRequest("phone", idToken, sessionInfo, smsCode, displayName);
                // phoneInfoRequest.idToken is read again here; it is the same value placed in the
                // enrollment body, now given to withIdToken as its token argument.
                final String requestToken = phoneInfoRequest.idToken;
                final ResultCallback callbackWrapper = new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger);
                // EnrollRequestCallback receives the client, the finished body and the wrapped
                // callbacks, so the body is fixed before withIdToken is called.
                apiClient.withIdToken(requestToken, new EnrollRequestCallback<>(apiClient, enrollRequest, callbackWrapper));
                break;
            }
            // Code 133 starts or joins a phone verification for an enrolled second factor, keyed
            // by that factor's phone number; the join and force-resend rules are the same as in
            // code 130.
            case 133: {
                final PhoneCodeRequest phoneCodeRequest = ParcelHelper.readTypedObject(parcel, PhoneCodeRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(phoneCodeRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                // The key comes from the request's PhoneMultiFactorInfo, so a session started here
                // and one started by code 130 for the same number use the same entry in
                // phoneSessions.
                final String sessionKey = phoneCodeRequest.credential.getPhoneNumber();
                final ResultCallback callbackWrapper = new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger);
                // A running verification for the same key only gets the new callback, unless a resend is forced.
                if (service.phoneSessions.hasSession(sessionKey)) {
                    // Without forceResend, the wrapper joins the running session and the break
                    // below skips the API call.
                    if (!phoneCodeRequest.forceResend) {
                        service.phoneSessions.addCallback(callbackWrapper, sessionKey);
                        break;
                    }
                    service.phoneSessions.removeSession(sessionKey);
                }
                final long timeoutMillis = phoneCodeRequest.timeoutMillis;
                final boolean autoRetrievalDisabled = phoneCodeRequest.autoRetrievalDisabled;
                final String sessionInfo = phoneCodeRequest.sessionInfo;
                final com.google.firebase.auth.PhoneMultiFactorInfo credential = phoneCodeRequest.credential;
                // The factor's uid and phone number both go into the PhoneAuthRequest, along with
                // the app token, language code and tenant id.
                final String credentialUid = credential.getUid();
                final String phoneNumber = credential.getPhoneNumber();
                final String appToken = phoneCodeRequest.appToken;
                final String languageCode = phoneCodeRequest.languageCode;
                final String tenantId = phoneCodeRequest.tenantId;
                // The phone number must be non-empty before the request is built or a session is
                // started.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(phoneNumber);
                // PhoneAuthRequest takes "phone" first, then session info, uid, phone number, app
                // token, language code and tenant id, in that order.
                final PhoneAuthRequest phoneAuthRequest = new PhoneAuthRequest("phone", sessionInfo, credentialUid, phoneNumber, appToken, languageCode, tenantId);
                // Same retry-settings rule as code 130, but here the settings are stored in the
                // request's retrySettings field.
                if (FirebaseAuthServiceImpl.needsRetrySettings(timeoutMillis, autoRetrievalDisabled)) {
                    phoneAuthRequest.retrySettings = new RetrySettings(service.phoneSessions.getAppHash(), 0);
                }
                // As in code 130, the session is registered before the request is sent.
                service.phoneSessions.startSession(sessionKey, callbackWrapper, timeoutMillis, autoRetrievalDisabled);
                final AuthApiClient apiClient = service.apiClient;
                final SessionStore phoneSessions = service.phoneSessions;
                // The response handler here is built with the value 0, where code 130 uses 5; both
                // wrap a PhoneCodeCallback tied to the same store and key.
                final PhoneCodeCallback sessionHandler = new PhoneCodeCallback(phoneSessions, callbackWrapper, sessionKey);
                ((AuthApi) apiClient.api).sendPhoneAuthRequest(phoneAuthRequest, new ApiResponseHandler(sessionHandler, 0));
                break;
            }
            // Code 134 completes a second-factor sign-in with an SMS code: the credential's
            // session info and code, together with the id token, form PhoneRequestOptions sent
            // straight to the API, with no session lookup.
            case 134: {
                final MfaRequest mfaRequest = ParcelHelper.readTypedObject(parcel, MfaRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    authCallbacks = null;
                }
                else {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // The request and the callbacks must be non-null; the credential itself is
                // dereferenced without a check on the lines that follow.
                Objects.requireNonNull(mfaRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                final AuthApiClient apiClient = service.apiClient;
                final String idToken = mfaRequest.idToken;
                final PhoneAuthCredential credential = mfaRequest.credential;
                // Same field mapping as code 132: verificationProof supplies the session info and
                // phoneNumber supplies the code.
                final String sessionInfo = credential.verificationProof;
                final String smsCode = credential.phoneNumber;
                // The code, then the session info, must be non-empty; the id token is not checked.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(smsCode);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(sessionInfo);
                final PhoneRequestOptions requestOptions = new PhoneRequestOptions("phone", idToken, sessionInfo, smsCode);
                // The wrapped callbacks go to an ApiResultHandler together with apiClient, and
                // sendPhoneRequestOptions is called with null as its first argument.
                final ResultCallback callbackWrapper = new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger);
                ((AuthApi) apiClient.api).sendPhoneRequestOptions(null, requestOptions, new ApiResultHandler(apiClient, callbackWrapper, 0));
                break;
            }
            // Code 135 submits an AuthCredential with session info and id token through
            // apiClient.submitPhoneRequest; like code 134 it does not touch phoneSessions.
            case 135: {
                final PhoneSessionRequest phoneSessionRequest = ParcelHelper.readTypedObject(parcel, PhoneSessionRequest.CREATOR);
                final IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) localInterface;
                    }
                    else {
                        authCallbacks = new AuthCallbacksProxy(binder);
                    }
                }
                final FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // Only the request is null-checked before its fields are read; authCallbacks is
                // wrapped as read, without a null check in this case.
                Objects.requireNonNull(phoneSessionRequest, "null reference");
                final AuthCredential credential = phoneSessionRequest.credential;
                final String sessionInfo = phoneSessionRequest.sessionInfo;
                final String idToken = phoneSessionRequest.idToken;
                // Session info, then id token, must be non-empty; the credential check comes after
                // both, so an empty string fails before a missing credential does.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(sessionInfo);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(idToken);
                Objects.requireNonNull(credential, "null reference");
                // This three-argument PhoneRequestOptions takes the credential first, unlike the
                // four-argument form with "phone" first in code 134.
                final PhoneRequestOptions requestOptions = new PhoneRequestOptions(credential, idToken, sessionInfo);
                // The ResultCallback is built inline and passed with the options; no
                // PhoneCodeCallback or session is involved.
                service.apiClient.submitPhoneRequest(requestOptions, new ResultCallback(authCallbacks, FirebaseAuthServiceImpl.logger));
                break;
            }
        }
        // Every case that completes reaches this line, including the early joins in codes 130 and
        // 133; an exception thrown inside a case skips it.
        reply.writeNoException();
        // true marks the transaction as handled; since reply carries only the no-exception header,
        // any result for the caller has to come through the callbacks.
        return true;
    }
}
