/*
 * Encoder for one keyed element of a ParentEncoder, with its mode fixed by the constructor used.
 * The two-argument constructor (variant 1) writes byte, short, int and long as unsigned decimal
 * strings; the three-argument one (variant 0) writes strings as a TextBody carrying the given
 * ValueSource. Each such write stores its result under key in the parent, and the other cases fall
 * back to BaseEncoder.
 */
package app.core;

public final class PrimitiveEncoder extends BaseEncoder {
  public final int variant;
  public final ParentEncoder parent;
  public final String key;
  public final Object value;

  public PrimitiveEncoder(ParentEncoder parent, String str) {
    this.variant = 1;
    this.parent = parent;
    this.key = str;
    // Variant 1 captures the parent's holder here and holder returns this stored value, while
    // variant 0 reads it from the parent on each call.
    this.value = parent.config.holder;
  }

  @Override
  public void writeInt(int i) {
    switch (this.variant) {
      case 1:
        emitString(Integer.toUnsignedString(i));
        return;
      default:
        super.writeInt(i);
        return;
    }
  }

  @Override
  public void writeLong(long j) {
    switch (this.variant) {
      case 1:
        emitString(Long.toUnsignedString(j));
        return;
      default:
        super.writeLong(j);
        return;
    }
  }

  @Override
  public void writeString(String value) {
    switch (this.variant) {
      case 0:
        Intrinsics.checkNotNullParameter(value, "value");
        this.parent.putElement(this.key, new TextBody(value, false, (ValueSource) this.value));
        return;
      default:
        super.writeString(value);
        return;
    }
  }

  public void emitString(String str) {
    Intrinsics.checkNotNullParameter(str, "s");
    this.parent.putElement(this.key, new TextBody(str, false, null));
  }

  @Override
  public final ServiceHolder holder() {
    switch (this.variant) {
      case 0:
        return this.parent.config.holder;
      default:
        return (ServiceHolder) this.value;
    }
  }

  @Override
  public void writeShort(short s) {
    switch (this.variant) {
      case 1:
        emitString(String.valueOf(s & 0xffff));
        return;
      default:
        super.writeShort(s);
        return;
    }
  }

  @Override
  public void writeByte(byte b) {
    switch (this.variant) {
      case 1:
        // Masking yields the unsigned value: byte -1 becomes "255" and short -1 becomes "65535",
        // just as writeInt(-1) gives "4294967295".
        emitString(String.valueOf(b & 0xff));
        return;
      default:
        super.writeByte(b);
        return;
    }
  }

  public PrimitiveEncoder(ParentEncoder parent, String str, ValueSource snapshotMutationPolicy) {
    this.variant = 0;
    this.parent = parent;
    this.key = str;
    this.value = snapshotMutationPolicy;
  }
}
