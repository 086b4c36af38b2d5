/*
 * Each method is one kind of answer from the service; OperationCallbacks maps transaction codes 1
 * to 15 onto them in the order declared here.
 */
package app.auth.internal;

import android.os.IInterface;
import android.os.RemoteException;

import auth.model.PhoneAuthCredential;

import authapi.AccountInfoResponse;
import authapi.PasswordResetResponse;
import authapi.SignInDataResponse;
import authapi.SignInResponse;
import authapi.SignInResultResponse;
import authapi.UserInfoResponse;

import com.google.android.gms.common.api.Status;

/** Binder interface through which the auth service answers a call (IFirebaseAuthCallbacks). */
public interface AuthCallbacks extends IInterface {
    /**
     * Only tokens; the operation then runs execute() with them.
     */
    void onSignIn(SignInResponse tokens) throws RemoteException;

    /**
     * Tokens with account data, both kept on the operation before execute().
     */
    void onSignInWithData(SignInResponse tokens, SignInDataResponse account) throws RemoteException;

    void onGetAccountInfo(AccountInfoResponse account) throws RemoteException;

    void onUserInfo(UserInfoResponse userInfo) throws RemoteException;

    /**
     * A failure: the waiting task fails with this status.
     */
    void onStatus(Status status) throws RemoteException;

    void onSignOut() throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * Also used for an auto-retrieval timeout, carrying the verification id.
     */
    void onCodeRetrieved(String verificationId) throws RemoteException;

    /**
     * Also carries the verification id once a code is sent.
     */
    void onStringResult(String value) throws RemoteException;

    void onPhoneCredentialResult(PhoneAuthCredential credential) throws RemoteException;

    void onRevokeResult(String value) throws RemoteException;

    void onStatusAndCredential(Status status, PhoneAuthCredential credential) throws RemoteException;

    void onReset() throws RemoteException;

    void onSignInResult(SignInResultResponse result) throws RemoteException;

    void onPasswordReset(PasswordResetResponse reset) throws RemoteException;
}
