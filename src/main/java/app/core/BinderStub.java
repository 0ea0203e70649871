/*
 * Base for Binder services that register under an interface descriptor and route incoming
 * transactions to one abstract handler, checking the descriptor first for ordinary call codes.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215, Binder's last user call code, go first to Binder's own handling,
        // such as interface queries. Only if that declines do they reach handleTransaction, and
        // they skip the descriptor check.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // For user codes the caller must have written the matching descriptor into the parcel,
            // and enforceInterface throws on a mismatch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }

    public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2);
}
