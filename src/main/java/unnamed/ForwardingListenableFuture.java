package unnamed;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards all calls to a delegate {@link ListenableFuture}.
 */
@Deprecated
@CanIgnoreResult
@ClassMarker
public abstract class ForwardingListenableFuture<V, X extends Exception> extends ForwardingObject<V>
    implements ListenableFuture<V, X> {
  /** Constructor for use by subclasses. */
  public ForwardingListenableFuture() {
    super(0);
  }

  public abstract ListenableFuture<V, X> delegate();

  @Override
  @IoAnnotation
  public V getChecked() throws X {
    return delegate().getChecked();
  }

  @IoAnnotation
  @Override
  public V getChecked(long timeout, TimeUnit unit) throws TimeoutException, X {
    return delegate().getChecked(timeout, unit);
  }

  @Override
  public Object delegateObject() {
    return delegate();
  }

  @Override
  public Future futureDelegate() {
    return delegate();
  }

  @Override
  public BaseFuture baseFutureDelegate() {
    return delegate();
  }

  public ForwardingListenableFuture(int i) {
    super(0);
  }

  /**
   * A simplified version of {@link ForwardingListenableFuture} where subclasses can pass in an
   * already constructed {@link ListenableFuture} as the delegate.
   */
  @CanIgnoreResult
  @Deprecated
  public abstract static class SimpleForwardingListenableFuture<V, X extends Exception>
      extends ForwardingListenableFuture<V, X> {
    public final ListenableFuture<V, X> delegate;

    public SimpleForwardingListenableFuture(ListenableFuture<V, X> delegate) {
      super(0);
      this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public Object delegateObject() {
      return delegate;
    }

    @Override
    public Future futureDelegate() {
      return delegate;
    }

    @Override
    public BaseFuture baseFutureDelegate() {
      return delegate;
    }

    @Override
    public final ListenableFuture<V, X> delegate() {
      return delegate;
    }
  }
}
