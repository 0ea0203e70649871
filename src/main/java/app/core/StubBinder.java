/*
 * Base for a Binder that is its own IInterface. onTransact passes codes above 16777215 to the
 * framework and checks the interface token on lower codes; any call still unhandled goes to
 * handleTransaction.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StubBinder extends Binder implements IInterface {
    public StubBinder(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean zSuperOnTransact;
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so higher codes are system transactions.
        if (i > 16777215) {
            zSuperOnTransact = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from the
            // descriptor attached in the constructor.
            parcel.enforceInterface(getInterfaceDescriptor());
            zSuperOnTransact = false;
        }
        if (zSuperOnTransact) {
            return true;
        }
        return handleTransaction(parcel, i);
    }

    /**
     * Receives only the data parcel and the code; the reply parcel and flags are not passed on.
     */
    public abstract boolean handleTransaction(Parcel parcel, int code);
}
