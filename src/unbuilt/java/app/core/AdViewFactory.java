/*
 * Subclass of dramerex.dq2 that adds no fields: its constructor forwards all nineteen arguments
 * unchanged and in the same order to the superclass, and its override of a builds a new
 * dramerex.vw2 from a context and an AdConfig2.
 */
package app.core;

import android.content.Context;

public final class AdViewFactory extends dramerex.dq2 {
  @Override
  public final dramerex.vw2 a(Context context, AdConfig2 adSize) {
    // Both arguments pass through Intrinsics.f, adSize before context, before the view is created.
    Intrinsics.f(adSize, "adSize");
    Intrinsics.f(context, "context");
    return new dramerex.vw2(context, adSize);
  }

  public AdViewFactory(
    Context context,
    FrameCallback frameCallback,
    FrameCallback frameCallback2,
    p91 coroutineScope,
    p91 coroutineScope2,
    dramerex.bb0 adEventsHandler,
    dramerex.lu2 adLoader,
    dramerex.dj0 adTracker,
    AdRequestConfig adRequestConfig,
    dramerex.mi3 adRenderer,
    dramerex.jr0 flags,
    dramerex.kz2 adCache,
    String adUnitId,
    dramerex.qw2 adSession,
    dramerex.b41 adEvents,
    boolean isPrepared,
    dramerex.b71 adLogger,
    ScopeConfig sdkConfiguration,
    dramerex.xj protoWrapper
  ) {
    super(
      context, frameCallback, frameCallback2, coroutineScope, coroutineScope2, adEventsHandler, adLoader, adTracker,
      adRequestConfig, adRenderer, flags, adCache, adUnitId, adSession, adEvents, isPrepared, adLogger,
      sdkConfiguration, protoWrapper
    );
  }
}
