/*
 * Binder stub for the ICertData descriptor. asInterface returns an in-process implementation when
 * the binder holds one, and otherwise wraps the binder in a RemoteProxy. onTransact answers
 * transaction 1 with the certificate object and 2 with its length, both taken from the abstract
 * getters that subclasses implement.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CertDataStub extends BinderStub implements CertData {
  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  public static CertData asInterface(IBinder iBinder) {
    IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
    if (iInterfaceQueryLocalInterface instanceof CertData) {
      return (CertData) iInterfaceQueryLocalInterface;
    }
    return new RemoteProxy(iBinder, "com.google.android.gms.common.internal.ICertData", 4);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    // writeNoException goes first because the calling side reads the exception header before the
    // reply value.
    if (code == 1) {
      ObjectWrapper certificate = getCertificate();
      reply.writeNoException();
      ParcelHelper.writeStrongInterface(reply, certificate);
      return true;
    }
    if (code != 2) {
      return false;
    }
    int certificateLength = getCertificateLength();
    reply.writeNoException();
    reply.writeInt(certificateLength);
    return true;
  }

  @Override
  public abstract ObjectWrapper getCertificate();

  @Override
  public abstract int getCertificateLength();
}
