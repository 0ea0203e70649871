/*
 * A binder stub for the Play Integrity callback interface. Subclasses supply onIntegrityResult,
 * and dispatchTransaction unpacks incoming calls into it.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class IntegrityServiceCallbackStub extends BaseBinderStub implements IInterface {
    public IntegrityServiceCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 2 is handled, and any other code returns false to report that it
        // was not consumed.
        if (code != 2) {
            return false;
        } else {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
            // The parcel is checked to be fully read after the Bundle is taken out and before the
            // callback runs.
            ParcelHelper.enforceFullyRead(data);
            this.onIntegrityResult(bundle);
            return true;
        }
    }

    public abstract void onIntegrityResult(Bundle bundle);
}
