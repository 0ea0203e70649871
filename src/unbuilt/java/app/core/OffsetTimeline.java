/*
 * Timeline that delays another by a fixed offset. Before the offset it returns the first vector as
 * the value and the third as the velocity, and after it queries the delegate with time shifted
 * back. Its duration is the delegate's plus the offset.
 */
package app.core;

public final class OffsetTimeline implements Timeline {
  public final Timeline delegate;
  public final long offset;

  public OffsetTimeline(Timeline delegate, long j) {
    this.delegate = delegate;
    this.offset = j;
  }

  @Override
  public final boolean isInfinite() {
    return this.delegate.isInfinite();
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof OffsetTimeline)) {
      return false;
    }
    OffsetTimeline offsetTimeline = (OffsetTimeline) obj;
    return offsetTimeline.offset == this.offset
        && Intrinsics.areEqual(offsetTimeline.delegate, this.delegate);
  }

  @Override
  public final VectorValue valueAt(long j, VectorValue first, VectorValue second, VectorValue third) {
    long j2 = this.offset;
    // Example: offset 100 and time 250 ask the delegate for time 150, while time 40 returns first
    // unchanged.
    if (j < j2) {
      return first;
    }
    return this.delegate.valueAt(j - j2, first, second, third);
  }

  public final int hashCode() {
    // Mixes the same two fields that equals compares, so equal timelines share a hash.
    return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
  }

  @Override
  public final long durationOf(VectorValue initialValue, VectorValue currentValue, VectorValue targetValue) {
    // Example: a delegate duration of 300 with offset 100 gives 400.
    return this.delegate.durationOf(initialValue, currentValue, targetValue) + this.offset;
  }

  @Override
  public final VectorValue velocityAt(long j, VectorValue first, VectorValue second, VectorValue third) {
    long j2 = this.offset;
    if (j < j2) {
      return third;
    }
    return this.delegate.velocityAt(j - j2, first, second, third);
  }
}
