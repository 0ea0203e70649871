/*
 * Binder proxy for RemoteService that passes its binder, descriptor and kind unchanged to
 * BaseProxy.
 */
package app.core;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy implements RemoteService {

  public ServiceProxy(IBinder iBinder, String descriptor, int kind) {
    super(iBinder, descriptor, kind);
  }
}
