/*
 * Binder stub for the IGmsCallbacks descriptor that unmarshals incoming transactions and passes
 * them to abstract callbacks implemented by subclasses. Transaction 1 carries a code, a binder and
 * a Bundle; transaction 2 carries a code and a Bundle; transaction 3 carries a code, a binder and
 * a zzj connection info. After each recognized call, a no-exception reply is written and true is
 * returned.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.zzj;

public abstract class GmsCallbacksStub extends BinderStub implements IInterface {
	public abstract void zzb(int code, Bundle bundle);

	public abstract void zzc(int code, IBinder binder, zzj connectionInfo);

	public GmsCallbacksStub() {
		super("com.google.android.gms.common.internal.IGmsCallbacks");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
		// Fields are read in the same order the sender wrote them; reading them in a different
		// order would misparse the parcel.
		switch (i) {
			case 1:
				int initCode = parcel.readInt();
				IBinder initBinder = parcel.readStrongBinder();
				Bundle initBundle = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				onPostInitComplete(initCode, initBinder, initBundle);
				break;
			case 2:
				int bundleCode = parcel.readInt();
				Bundle bundle = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				zzb(bundleCode, bundle);
				break;
			case 3:
				int infoCode = parcel.readInt();
				IBinder infoBinder = parcel.readStrongBinder();
				zzj connectionInfo = (zzj) ParcelHelper.createParcelable(parcel, zzj.CREATOR);
				ParcelHelper.enforceNoDataAvail(parcel);
				zzc(infoCode, infoBinder, connectionInfo);
				break;
			default:
				// Unrecognized codes return false without writing a reply.
				return false;
		}
		reply.writeNoException();
		return true;
	}

	public abstract void onPostInitComplete(int code, IBinder binder, Bundle bundle);
}
