/*
 * Forwards Cronet request-finished callbacks to a wrapped listener. The delegate's executor is
 * passed to the superclass constructor and also returned by getExecutor, so both report the same
 * executor.
 */
package app.core;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class DelegatingRequestFinishedListener extends RequestFinishedInfo.Listener {
	public final RequestFinishedInfo.Listener delegate;

	public DelegatingRequestFinishedListener(RequestFinishedInfo.Listener delegate) {
		// The delegate is read before the field is assigned, so a null delegate fails here with an
		// exception.
		super(delegate.getExecutor());
		this.delegate = delegate;
	}

	@Override
	public final Executor getExecutor() {
		return this.delegate.getExecutor();
	}

	@Override
	public final void onRequestFinished(RequestFinishedInfo requestFinishedInfo) {
		this.delegate.onRequestFinished(requestFinishedInfo);
	}
}
