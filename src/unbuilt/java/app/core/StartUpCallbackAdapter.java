/*
 * Adapts the WebView start-up boundary callback to a DispatchingHandler. On success it casts the
 * raw handler to the boundary result interface and turns each reported start-up location Throwable
 * into a StartUpLocationInfo. It then passes a ComponentKey holding the blocking list, the async
 * list and the raw result.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class StartUpCallbackAdapter implements WebViewStartUpCallbackBoundaryInterface {
  public final DispatchingHandler callback;

  public StartUpCallbackAdapter(DispatchingHandler startUpCallback) {
    this.callback = startUpCallback;
  }

  @Override
  public final void onSuccess(InvocationHandler handler) {
    WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface =
        (WebViewStartUpResultBoundaryInterface)
            BoundaryProxies.cast(WebViewStartUpResultBoundaryInterface.class, handler);
    // requireNonNull throws NullPointerException if the cast yields null, before the callback is
    // reached.
    Objects.requireNonNull(webViewStartUpResultBoundaryInterface);
    List<Throwable> blockingStartUpLocations =
        webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
    ArrayList arrayList = new ArrayList();
    for (Throwable location : blockingStartUpLocations) {
      arrayList.add(new StartUpLocationInfo(location));
    }
    // Stays null when the feature is unsupported, so consumers get null async locations rather
    // than an empty list.
    ArrayList arrayList2 = null;
    // Async locations are only queried when the WebView supports that feature.
    if (WebViewFeatures.ASYNC_STARTUP_LOCATIONS.isSupported()) {
      List<Throwable> asyncStartUpLocations =
          webViewStartUpResultBoundaryInterface.getAsyncStartUpLocations();
      ArrayList arrayList3 = new ArrayList();
      for (Throwable location : asyncStartUpLocations) {
        arrayList3.add(new StartUpLocationInfo(location));
      }
      arrayList2 = arrayList3;
    }
    ComponentKey holder = new ComponentKey();
    // The same async list, or null, goes into both rawAsyncLocations and asyncLocations.
    holder.rawAsyncLocations = arrayList2;
    holder.boundaryResult = webViewStartUpResultBoundaryInterface;
    holder.blockingLocations = arrayList;
    holder.asyncLocations = arrayList2;
    this.callback.onSuccess(holder);
  }
}
