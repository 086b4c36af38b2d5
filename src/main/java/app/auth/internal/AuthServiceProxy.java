/*
 * Client-side binder proxy for the remote auth service. Each method packs its arguments into a
 * parcel from the RemoteProxy base and sends it with transactOneway under its own code. Plain
 * strings go through Parcel.writeString, request objects through ParcelHelper.writeParcelable, and
 * the AuthCallbacks object is written last in every method through ParcelHelper.writeCallback;
 * every method returns void, so results come back only through that callback. Argument order and
 * codes must match the service side exactly.
 */
package app.auth.internal;

import android.os.IBinder;
import android.os.Parcel;

import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;

import authapi.CredentialSignInRequest;
import authapi.EmailCredentialSignInRequest;
import authapi.CredentialRequest;
import authapi.PhoneSignInRequest;
import authapi.EmailPasswordSignInRequest;
import authapi.ParcelHelper;
import app.crypto.LinkCredentialRequest;
import authapi.RemoteProxy;
import authapi.SignInWithTokenRequest;
import authapi.LinkPhoneRequest;
import authapi.EmailPasswordSignUpRequest;

/**
 * The proxy clients use to message the back end
 */
public final class AuthServiceProxy extends RemoteProxy implements FirebaseAuthServiceInterface {
    public AuthServiceProxy(IBinder iBinder) {
        // The descriptor string goes to the RemoteProxy base with the binder and names the remote
        // service interface.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public void sendAuthRequestWithTokens(String appName, String idToken, String requestToken, AuthCallbacks cb) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(appName);
        obtainAndWriteInterfaceToken.writeString(idToken);
        obtainAndWriteInterfaceToken.writeString(requestToken);
        ParcelHelper.writeCallback(obtainAndWriteInterfaceToken, cb);
        // Codes are not contiguous (1, 3, 8, 11, 12, 23, 24, 29 and 101, 103, 108, 111, 112, 123,
        // 124, 129); each appears in one method only.
        transactOneway(11, obtainAndWriteInterfaceToken);
    }

    @Override
    public void deleteUserSession(String userId, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        parcel.writeString(userId);
        ParcelHelper.writeCallback(parcel, cb);
        // TaskCallbackDispatcher sends a refresh token through this call when an access-token
        // operation uses the deprecated API, so this single string is not always a user id.
        transactOneway(1, parcel);
    }

    @Override
    public void getAccessToken(SignInWithTokenRequest accessTokenRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, accessTokenRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(101, parcel);
    }

    @Override
    public void reauthenticateWithCredential(CredentialSignInRequest reauthRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, reauthRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(103, parcel);
    }

    @Override
    public void linkWithPhoneCredential(String sessionId, PhoneAuthCredential phoneAuthCredential, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        // The session id is written before the credential, matching the parameter order.
        parcel.writeString(sessionId);
        ParcelHelper.writeParcelable(parcel, phoneAuthCredential);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(24, parcel);
    }

    @Override
    public void linkEmailCredential(CredentialsRequest emailCredential, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, emailCredential);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(29, parcel);
    }

    @Override
    public void updateUserProfile(LinkCredentialRequest updateUserRequestData, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, updateUserRequestData);
        ParcelHelper.writeCallback(parcel, cb);
        // The LinkCredentialRequest here is built by the dispatcher from an ID token and a
        // credential request when linking without the deprecated API.
        transactOneway(112, parcel);
    }

    @Override
    public void changePassword(LinkPhoneRequest userRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, userRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(124, parcel);
    }

    @Override
    public void linkFederatedCredential(String appName, CredentialRequest linkFederatedAuthCredentialRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        // When linking through the deprecated path the dispatcher passes an ID token as this first
        // string.
        parcel.writeString(appName);
        ParcelHelper.writeParcelable(parcel, linkFederatedAuthCredentialRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(12, parcel);
    }

    @Override
    public void signInWithFederated(CredentialRequest federatedRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, federatedRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(3, parcel);
    }

    @Override
    public void signInWithEmailAndPassword(String email, String password, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        // Email and password go as two strings, email first; the dispatcher uses this deprecated
        // form in place of sending one EmailPasswordSignInRequest through linkWithEmailPassword.
        parcel.writeString(email);
        parcel.writeString(password);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(8, parcel);
    }

    @Override
    public void linkWithEmailPassword(EmailPasswordSignInRequest linkResultRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, linkResultRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(108, parcel);
    }

    @Override
    public void verifyPhoneCredential(PhoneAuthCredential phoneAuthCredential, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, phoneAuthCredential);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(23, parcel);
    }

    @Override
    public void reauthenticateWithEmailLink(EmailCredentialSignInRequest actionRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, actionRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(129, parcel);
    }

    @Override
    public void getCustomToken(EmailPasswordSignUpRequest verifyRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, verifyRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(111, parcel);
    }

    @Override
    public void signInWithCustomToken(PhoneSignInRequest signInRequest, AuthCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, signInRequest);
        ParcelHelper.writeCallback(parcel, cb);
        transactOneway(123, parcel);
    }
}
