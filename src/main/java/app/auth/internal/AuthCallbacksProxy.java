/*
 * Client-side binder proxy that turns each AuthCallbacks notification into a parcel and sends it
 * to the remote callback object under a fixed transaction code. Each method gets a parcel from the
 * RemoteProxy base, writes its arguments in parameter order and passes it to transact; methods
 * without arguments send the parcel as obtained. The codes and the write order are the contract
 * with the receiving side, so changing either breaks decoding there.
 */
package app.auth.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import auth.model.PhoneAuthCredential;

import authapi.AccountInfoResponse;
import authapi.ParcelHelper;
import authapi.PasswordResetResponse;
import authapi.RemoteProxy;
import authapi.SignInDataResponse;
import authapi.SignInResponse;
import authapi.SignInResultResponse;
import authapi.UserInfoResponse;

import com.google.android.gms.common.api.Status;

/** The proxy for all forms of callbacks from the api service to the client */
public final class AuthCallbacksProxy extends RemoteProxy implements AuthCallbacks {
    public AuthCallbacksProxy(IBinder iBinder) {
        // The descriptor string goes to the RemoteProxy base along with the binder and names the
        // remote callback interface.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    public void onPhoneCredentialResult(PhoneAuthCredential credential) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, credential);
        // The fifteen methods use codes 1 through 15, each exactly once, so a new callback needs a
        // code not yet taken.
        transact(10, parcel);
    }
    
    @Override
    public void onGetAccountInfo(AccountInfoResponse accountInfoResponse) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, accountInfoResponse);
        transact(3, parcel);
    }

    @Override
    public void onSignOut() throws RemoteException {
        // No payload is written, so the receiver gets nothing beyond what obtainParcel put in the
        // parcel.
        transact(6, obtainParcel());
    }

    @Override
    public void onSignInResult(SignInResultResponse signInResultResponse) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, signInResultResponse);
        transact(14, obtainAndWriteInterfaceToken);
    }

    @Override
    public void onRevokeResult(String token) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Strings are written with Parcel.writeString rather than ParcelHelper, so a null token
        // travels as a null string.
        parcel.writeString(token);
        transact(11, parcel);
    }

    @Override
    public void onSuccess() throws RemoteException {
        transact(7, obtainParcel());
    }

    @Override
    public void onReset() throws RemoteException {
        transact(13, obtainParcel());
    }

    @Override
    public void onCodeRetrieved(String code) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(code);
        transact(8, parcel);
    }

    @Override
    public void onSignIn(SignInResponse signInResponse) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, signInResponse);
        transact(1, parcel);
    }

    @Override
    public void onSignInWithData(SignInResponse signInResponse, SignInDataResponse signInDataResponse) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        // Two values travel under code 2, the sign-in response first and the data response second;
        // the receiver must read them in that order.
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, signInResponse);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, signInDataResponse);
        transact(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public void onStatus(Status status) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, status);
        transact(5, parcel);
    }

    @Override
    public void onPasswordReset(PasswordResetResponse passwordResetResponse) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, passwordResetResponse);
        transact(15, parcel);
    }

    @Override
    public void onUserInfo(UserInfoResponse userInfoResponse) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, userInfoResponse);
        transact(4, parcel);
    }

    @Override
    public void onStatusAndCredential(Status status, PhoneAuthCredential phoneAuthCredential) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Status is written before the phone credential; swapping the two writes would make the
        // receiver read each value as the other type.
        ParcelHelper.writeParcelable(parcel, status);
        ParcelHelper.writeParcelable(parcel, phoneAuthCredential);
        transact(12, parcel);
    }

    @Override
    public void onStringResult(String string) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(string);
        transact(9, parcel);
    }
}
