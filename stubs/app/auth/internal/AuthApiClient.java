/*
 * Stand-in for the sign-in service's client of the Firebase Auth backend (not rebuilt): hands requests to
 * the in-memory backend AuthApi and the outcome to the given handler or callback.
 */
package app.auth.internal;

import app.ads.PhoneRequestOptions;

import auth.model.PhoneAuthCredential;

import authapi.SignInResponse;

import authmodel.UpdateRequest;

import errors.StatusCodes;

public class AuthApiClient {
    public final AuthApi api;

    public AuthApiClient(AuthApi api) {
        this.api = api;
    }

    /** Checks an ID token and hands the account's uid to the handler, or the error to its onFailure. */
    public void withIdToken(String idToken, ClientListener handler) {
        String uid;
        try {
            uid = api.uidOf(idToken);
        } catch (AuthApi.Failure e) {
            handler.onFailure(e.code);
            return;
        }
        handler.onSuccess(uid);
    }

    /** Finishes a second-factor sign-in with a phone credential for the enrolled number. */
    public void submitPhoneRequest(PhoneRequestOptions options, ResultCallback callback) {
        try {
            PhoneAuthCredential credential = (PhoneAuthCredential) options.credential;
            AuthApi.Account account = api.user(options.mfaPendingCredential);
            String phone = api.checkCode(credential.verificationProof, credential.phoneNumber);
            if (!account.secondFactors.contains(phone)) throw new AuthApi.Failure("USER_NOT_FOUND");
            api.answerSignedIn(account.uid, callback);
        } catch (AuthApi.Failure e) {
            callback.onError(StatusCodes.toStatus(e.code));
        }
    }

    /** Sets the email and password of the account of the request's ID token; a refusal goes to the listener. */
    public void update(ResultCallback callback, SignInResponse tokens, UpdateRequest request, ClientListener listener) {
        try {
            api.update(request.idToken, request.getEmail(), request.getPassword());
        } catch (AuthApi.Failure e) {
            listener.onFailure(e.code);
            return;
        }
        api.answerSignedIn(api.uidOf(request.idToken), callback);
    }
}
