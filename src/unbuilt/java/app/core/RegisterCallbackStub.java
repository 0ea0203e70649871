/*
 * Abstract binder stub that attaches itself as the local interface for the IRegisterCallback
 * descriptor; subclasses implement zzb, which takes a Status, a String and ApiMetadata.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;

public abstract class RegisterCallbackStub extends BaseBinder implements IInterface {
    public RegisterCallbackStub() {
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    public abstract void zzb(Status status, String str, ApiMetadata apiMetadata);
}
