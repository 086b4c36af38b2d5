/*
 * Base for the service side of a Binder interface. Subclasses pass their descriptor and handle
 * their own call codes in dispatchTransaction.
 */
package authapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Service end of a Binder interface: checks the interface token and hands each call to dispatchTransaction. */
public abstract class RemoteBinder extends Binder implements IInterface {

    /**
     * Lets getInterfaceDescriptor return this descriptor, and lets a same-process
     * queryLocalInterface return this object.
     */
    protected RemoteBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Framework codes above LAST_CALL_TRANSACTION go to Binder's default handling, with no
        // token check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A parcel that does not start with this descriptor's token throws SecurityException.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
