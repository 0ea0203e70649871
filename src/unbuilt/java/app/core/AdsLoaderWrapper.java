/*
 * Final subclass of dramerex.uo that adds no behavior of its own. Its constructor passes the
 * context, executor, settings, tracker and five component objects to the superclass unchanged and
 * in the same order.
 */
package app.core;

import android.content.Context;

public final class AdsLoaderWrapper extends dramerex.uo {
	public AdsLoaderWrapper(Context context, AdsExecutor executor, AdsSettings settings, dramerex.dj0 loaderComponent,
			AdsTracker tracker, dramerex.jr0 requestComponent, dramerex.qw2 signalComponent,
			dramerex.g0 configComponent, dramerex.z1 eventComponent) {
		super(context, executor, settings, loaderComponent, tracker, requestComponent, signalComponent, configComponent, eventComponent);
	}
}
