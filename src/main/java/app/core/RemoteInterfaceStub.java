/*
 * Serves as a base for binder objects. It registers itself as the local interface under a given
 * descriptor and passes each incoming transaction to the subclass handler, checking the interface
 * token first.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public abstract boolean handleTransaction(Parcel data, int code);

    public RemoteInterfaceStub(String desiredDescriptor) {
        attachInterface(this, desiredDescriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder's own handling first.
        // Codes in the user range must carry this descriptor's interface token, or
        // enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A system code that Binder did not handle also reaches the handler, without a token
        // check.
        return handleTransaction(data, code);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
