/*
 * Play services client that targets one of three remote services, chosen by serviceType, and
 * answers each base-class query for that service. Type 0 selects the FIDO2 privileged service, 1
 * the SMS retriever service, and any other value the U2F app service for binder wrapping,
 * descriptor and start action. The five-argument constructor fixes code 126, option 0 and
 * serviceType 1; the eight-argument one takes all three from the caller.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class MultiServiceClient extends GmsClientBase {
  /**
   * Set once per constructor and read by every override below; only 0 and 1 have their own
   * branches everywhere.
   */
  public final int serviceType;

  public MultiServiceClient(
    Context context,
    Looper looper,
    ClientSettings clientSettings,
    ServiceListener connectedListener,
    ServiceListener failedListener
  ) {
    // Clients built this way always report the SMS retriever descriptor, start action and minimum
    // version 12451000.
    super(context, looper, 126, clientSettings, connectedListener, failedListener, 0);
    this.serviceType = 1;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    switch (this.serviceType) {
      case 0:
        // A null binder yields null rather than a proxy, in every branch.
        if (iBinder == null) {
          return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedService");
        // A local interface already of the proxy type is returned as is; otherwise the binder is
        // wrapped in a new Fido2ServiceProxy with the same descriptor and the value 5.
        return queryLocalInterface instanceof Fido2ServiceProxy ? (Fido2ServiceProxy) queryLocalInterface : new Fido2ServiceProxy(iBinder, "com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedService", 5);
      case 1:
        if (iBinder == null) {
          return null;
        }
        IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        return queryLocalInterface2 instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) queryLocalInterface2 : new SmsRetrieverServiceProxy(iBinder);
      // Any serviceType other than 0 or 1, for example 2 or 7, is wrapped as the U2F app service.
      default:
        if (iBinder == null) {
          return null;
        }
        IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.google.android.gms.fido.u2f.internal.regular.IU2fAppService");
        return queryLocalInterface3 instanceof U2fServiceProxy ? (U2fServiceProxy) queryLocalInterface3 : new U2fServiceProxy(iBinder, "com.google.android.gms.fido.u2f.internal.regular.IU2fAppService", 5);
    }
  }

  @Override
  public Feature[] getApiFeatures() {
    switch (this.serviceType) {
      case 0:
        // Type 0 builds a new three-element array in the order b, c, d; type 1 returns
        // SmsRetrieverFeatures.a itself; any other type defers to the base class.
        Feature feature1 = GmsFeatures.d;
        Feature feature2 = GmsFeatures.c;
        return new Feature[] {GmsFeatures.b, feature2, feature1};
      case 1:
        return SmsRetrieverFeatures.a;
      default:
        return super.getApiFeatures();
    }
  }

  @Override
  public Bundle getGetServiceRequestExtraArgs() {
    switch (this.serviceType) {
      case 0:
        Bundle bundle = new Bundle();
        bundle.putString("FIDO2_ACTION_START_SERVICE", "com.google.android.gms.fido.fido2.privileged.START");
        return bundle;
      // This switch tests 2 explicitly, so a serviceType of 3 or more gets the base-class extras,
      // while getStartServiceAction still reports the U2F action for it.
      case 2:
        Bundle bundle2 = new Bundle();
        bundle2.putString("ACTION_START_SERVICE", "com.google.android.gms.fido.u2f.thirdparty.START");
        return bundle2;
      default:
        return super.getGetServiceRequestExtraArgs();
    }
  }

  @Override
  public final int getMinApkVersion() {
    // Type 1 requires 12451000; type 0 and every other value require 13000000.
    switch (serviceType) {
      case 0:
        return 13000000;
      case 1:
        return 12451000;
      default:
        return 13000000;
    }
  }

  @Override
  public final String getServiceDescriptor() {
    switch (this.serviceType) {
      case 0:
        return "com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedService";
      case 1:
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
      default:
        return "com.google.android.gms.fido.u2f.internal.regular.IU2fAppService";
    }
  }

  @Override
  public final String getStartServiceAction() {
    switch (this.serviceType) {
      case 0:
        return "com.google.android.gms.fido.fido2.privileged.START";
      case 1:
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
      default:
        return "com.google.android.gms.fido.u2f.thirdparty.START";
    }
  }

  @Override
  public final boolean usesClientTelemetry() {
    // Every branch returns true, so telemetry is used whatever serviceType holds.
    switch (this.serviceType) {
      case 0:
        return true;
      case 1:
        return true;
      default:
        return true;
    }
  }

  /**
   * serviceType is assigned only after super returns, so any override run from the base
   * constructor sees it as 0 and takes the FIDO2 branch.
   */
  public MultiServiceClient(Context context, Looper looper, int code, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener, int option, int serviceType) {
    super(context, looper, code, clientSettings, connectionCallbacks, onConnectionFailedListener, option);
    this.serviceType = serviceType;
  }
}
