/*
 * Client side of a Binder interface. A caller gets a parcel from obtainParcel, writes its
 * arguments, then passes the parcel to transact or transactOneway, which send it and recycle it.
 */
package authapi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client end of a Binder interface: writes the interface token and sends transactions to the remote binder. */
public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token must come first because the receiving RemoteBinder checks it before reading
        // any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Two-way call: waits for the reply and rethrows an exception the other end wrote. */
    public void transact(int code, Parcel data) throws RemoteException {
        // The data parcel is recycled in the finally block, so the caller must not touch it after
        // this call returns or throws.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * One-way call. A reply parcel is passed as the framework passes one across processes, so a service
     * that writes its reply also works in the same process.
     */
    public void transactOneway(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A transport failure becomes an unchecked exception, so callers of the one-way call
            // declare no RemoteException.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
