/*
 * Wraps a ListenableFuture and passes cancellation, listener registration, status checks and get
 * calls straight to it. wrap reuses an existing wrapper instead of nesting one. The no-argument
 * constructor builds its delegate through FutureAdapter from a CompleterResolver that holds this
 * instance.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ListenableFuture} that forwards all its method calls to another future.
 */
public class DelegatingFuture implements ListenableFuture {
  public androidx.concurrent.futures.b_2 completer;
  public final ListenableFuture delegate;
  public DelegatingFuture(ListenableFuture delegate) {
    // getClass on a null delegate throws NullPointerException, so null is rejected at
    // construction.
    delegate.getClass();
    this.delegate = delegate;
  }
  /**
   * Returns {@code delegate} itself if it is already a {@code DelegatingFuture}, otherwise a new
   * {@code DelegatingFuture} that wraps it.
   */
  public static DelegatingFuture wrap(ListenableFuture delegate) {
    // Returning the same instance avoids wrapping a wrapper, so wrap(wrap(f)) forwards through one
    // layer.
    if (delegate instanceof DelegatingFuture) {
      return (DelegatingFuture) delegate;
    }
    return new DelegatingFuture(delegate);
  }
  /**
   * cancel and both get methods are not final, unlike addListener, isCancelled and isDone, so
   * subclasses may override them.
   */
  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }
  @Override
  public final void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }
  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }
  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }
  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }
  @Override
  public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
      TimeoutException {
    return delegate.get(timeout, unit);
  }
  public DelegatingFuture() {
    delegate = FutureAdapter.getFuture(new CompleterResolver(this, 20));
  }
}
