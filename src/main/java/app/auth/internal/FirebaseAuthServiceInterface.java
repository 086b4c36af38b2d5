/*
 * Binder-facing contract that the auth service proxy implements; every call takes its request plus
 * an AuthCallbacks object that receives the outcome, and returns nothing. Methods marked
 * deprecated are the older forms the operation dispatcher falls back to when an operation's
 * useDeprecatedApi flag is set.
 */
package app.auth.internal;

import android.os.IInterface;

import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;

import authapi.CredentialSignInRequest;
import authapi.EmailCredentialSignInRequest;
import authapi.CredentialRequest;
import authapi.PhoneSignInRequest;
import authapi.EmailPasswordSignInRequest;
import app.crypto.LinkCredentialRequest;
import authapi.SignInWithTokenRequest;
import authapi.LinkPhoneRequest;
import authapi.EmailPasswordSignUpRequest;

/**
 * Binder interface of the remote auth service
 */
public interface FirebaseAuthServiceInterface extends IInterface {
    @Deprecated
    void sendAuthRequestWithTokens(String providerId, String idToken, String requestToken, AuthCallbacks cb);

    /**
     * On the deprecated access-token path this receives a refresh token, not a phone number.
     */
    @Deprecated
    void deleteUserSession(String phone, AuthCallbacks cb);

    void getAccessToken(SignInWithTokenRequest accessTokenRequest, AuthCallbacks cb);

    void reauthenticateWithCredential(CredentialSignInRequest reauthRequest, AuthCallbacks cb);

    @Deprecated
    void linkWithPhoneCredential(String sessionId, PhoneAuthCredential credential, AuthCallbacks cb);

    @Deprecated
    void linkEmailCredential(CredentialsRequest emailCredential, AuthCallbacks cb);

    /**
     * Current link call: the request pairs the user's ID token with the credential request to
     * link.
     */
    void updateUserProfile(LinkCredentialRequest updateUserRequestData, AuthCallbacks cb);

    void changePassword(LinkPhoneRequest linkRequest, AuthCallbacks cb);

    @Deprecated
    void linkFederatedCredential(String providerId, CredentialRequest linkFederatedAuthCredentialRequest,
                                 AuthCallbacks cb);

    /**
     * Fallback for both credential reauthentication and credential sign-in; it takes only the
     * inner credential request.
     */
    @Deprecated
    void signInWithFederated(CredentialRequest signInRequest, AuthCallbacks cb);

    /**
     * Fallback for email and password reauthentication, taking the two strings separately.
     */
    @Deprecated
    void signInWithEmailAndPassword(String username, String password, AuthCallbacks cb);

    void linkWithEmailPassword(EmailPasswordSignInRequest signInRequest, AuthCallbacks cb);

    @Deprecated
    void verifyPhoneCredential(PhoneAuthCredential credential, AuthCallbacks cb);

    void reauthenticateWithEmailLink(EmailCredentialSignInRequest signInRequest, AuthCallbacks cb);

    void getCustomToken(EmailPasswordSignUpRequest signUpRequest, AuthCallbacks cb);

    void signInWithCustomToken(PhoneSignInRequest signInRequest, AuthCallbacks cb);
}
