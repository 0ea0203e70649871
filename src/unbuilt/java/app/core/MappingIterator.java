/*
 * Adapts a string iterator by wrapping each element in a WrappedString as it is returned.
 */
package app.core;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
  public final Iterator delegate;

  public MappingIterator(Iterator delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    // Each element must be a String, or the cast throws ClassCastException. Removal is not
    // supported.
    return new WrappedString((String) this.delegate.next());
  }
}
