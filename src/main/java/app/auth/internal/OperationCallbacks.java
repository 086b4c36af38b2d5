/*
 * Binder stub for one operation: remote answers are unpacked from parcels in dispatchTransaction
 * and sent to the same methods a local caller would use. Answers carrying sign-in data feed
 * execute(); every other answer ends in complete(), which marks the operation done and hands the
 * result or status to its AuthClient. The operation's client must be bound before any answer
 * arrives.
 */
package app.auth.internal;

import android.os.Parcel;

import auth.model.PhoneAuthCredential;

import authapi.AccountInfoResponse;
import authapi.ParcelHelper;
import authapi.PasswordResetResponse;
import authapi.RemoteBinder;
import authapi.SignInDataResponse;
import authapi.SignInResponse;
import authapi.SignInResultResponse;
import authapi.UserInfoResponse;

import com.google.android.gms.common.api.Status;

/**
 * The callbacks an operation hands to the auth service. Tokens and account data are stored on the
 * operation, which then runs execute(); any other answer completes the operation's task with its value, a
 * status fails it. Calls from another process arrive as the transactions AuthCallbacksProxy sends.
 */
public final class OperationCallbacks extends RemoteBinder implements AuthCallbacks {
    private final AuthOperationTask operation;

    public OperationCallbacks(AuthOperationTask operation) {
        // This descriptor identifies the callbacks interface to the Binder; the sending side must
        // use the same string.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
        this.operation = operation;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 15 follow the method order of AuthCallbacks; each case reads its arguments in
        // the order the sender wrote them, e.g. code 2 reads the tokens and then the account from
        // the same parcel.
        switch (code) {
            case 1: onSignIn(ParcelHelper.readTypedObject(data, SignInResponse.CREATOR)); break;
            case 2: onSignInWithData(ParcelHelper.readTypedObject(data, SignInResponse.CREATOR),
                    ParcelHelper.readTypedObject(data, SignInDataResponse.CREATOR)); break;
            case 3: onGetAccountInfo(ParcelHelper.readTypedObject(data, AccountInfoResponse.CREATOR)); break;
            case 4: onUserInfo(ParcelHelper.readTypedObject(data, UserInfoResponse.CREATOR)); break;
            case 5: onStatus(ParcelHelper.readTypedObject(data, Status.CREATOR)); break;
            case 6: onSignOut(); break;
            case 7: onSuccess(); break;
            case 8: onCodeRetrieved(data.readString()); break;
            case 9: onStringResult(data.readString()); break;
            case 10: onPhoneCredentialResult(ParcelHelper.readTypedObject(data, PhoneAuthCredential.CREATOR)); break;
            case 11: onRevokeResult(data.readString()); break;
            case 12: onStatusAndCredential(ParcelHelper.readTypedObject(data, Status.CREATOR),
                    ParcelHelper.readTypedObject(data, PhoneAuthCredential.CREATOR)); break;
            case 13: onReset(); break;
            case 14: onSignInResult(ParcelHelper.readTypedObject(data, SignInResultResponse.CREATOR)); break;
            case 15: onPasswordReset(ParcelHelper.readTypedObject(data, PasswordResetResponse.CREATOR)); break;
            // An unknown code returns false so the Binder layer treats the transaction as not
            // handled, and no reply is written.
            default: return false;
        }
        // Written only after the handler returned, telling the caller no exception occurred.
        reply.writeNoException();
        return true;
    }

    @Override
    public void onSignIn(SignInResponse tokens) {
        // Stored before execute() because execute() reads the tokens from the operation.
        operation.tokenResponse = tokens;
        operation.execute();
    }

    @Override
    public void onSignInWithData(SignInResponse tokens, SignInDataResponse account) {
        operation.tokenResponse = tokens;
        operation.accountInfo = account;
        operation.execute();
    }

    @Override
    public void onStatus(Status status) {
        complete(null, status);
    }

    @Override
    public void onStatusAndCredential(Status status, PhoneAuthCredential credential) {
        // Completes like onStatus: the task fails with the status.
        complete(null, status);
    }

    @Override
    public void onGetAccountInfo(AccountInfoResponse account) {
        complete(account, null);
    }

    @Override
    public void onUserInfo(UserInfoResponse userInfo) {
        complete(userInfo, null);
    }

    @Override
    public void onSignOut() {
        // Sign-out, success and reset carry no value, so the task completes with a null result.
        complete(null, null);
    }

    @Override
    public void onSuccess() {
        complete(null, null);
    }

    @Override
    public void onReset() {
        complete(null, null);
    }

    @Override
    public void onCodeRetrieved(String verificationId) {
        // The verification id becomes the task's result.
        complete(verificationId, null);
    }

    @Override
    public void onStringResult(String value) {
        complete(value, null);
    }

    @Override
    public void onRevokeResult(String value) {
        complete(value, null);
    }

    @Override
    public void onPhoneCredentialResult(PhoneAuthCredential credential) {
        complete(credential, null);
    }

    @Override
    public void onSignInResult(SignInResultResponse result) {
        complete(result, null);
    }

    @Override
    public void onPasswordReset(PasswordResetResponse reset) {
        complete(reset, null);
    }

    private void complete(Object result, Status status) {
        // Set first, then the result or status is handed to the client; a null client throws here.
        operation.completed = true;
        operation.client.deliver(result, status);
    }
}
