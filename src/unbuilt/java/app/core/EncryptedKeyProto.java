/*
 * Protobuf-lite message with a version int (field 1) and a key-value ByteString (field 3),
 * following the shaded Tink protobuf runtime pattern. The static block registers a default
 * instance, and newBuilder, getParserForType and parseFrom all start from it. h answers the
 * runtime's per-operation requests and creates one shared parser lazily.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class EncryptedKeyProto extends com.google.crypto.tink.shaded.protobuf.e implements u14 {

  private static final EncryptedKeyProto DEFAULT_INSTANCE;
  /**
   * volatile, so the double-checked creation in h publishes a fully built parser to other threads.
   */
  private static volatile im4 PARSER;

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * Starts as ByteString.a rather than null.
   */
  private ByteString keyValue_ = ByteString.a;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  static {
    EncryptedKeyProto msg = new EncryptedKeyProto();
    DEFAULT_INSTANCE = msg;
    com.google.crypto.tink.shaded.protobuf.e.t(EncryptedKeyProto.class, msg);
  }

  public static
      im4 getParserForType() {
    EncryptedKeyProto defaultInstance = DEFAULT_INSTANCE;
    return defaultInstance.k();
  }

  public static void setKeyValue(final EncryptedKeyProto msg, final ByteString value) {
    // getClass() throws NullPointerException on a null message before the assignment.
    msg.getClass();
    msg.keyValue_ = value;
  }

    @Override
    public final Object h(final GeneratedMessageLite$MethodToInvoke method) {
        im4 parser;
        // Dispatches on the runtime's method ordinal. 0 reports initialized, 2 returns field info
        // naming version_ and keyValue_ in that order, 3 returns a new instance, 4 a builder, 5
        // the default and 6 the parser. Ordinal 1 and any ordinal not listed throw
        // NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] args = { "version_", "keyValue_" };
                EncryptedKeyProto defaultInstance = DEFAULT_INSTANCE;
                return new l35(defaultInstance, "", args);
            case 3:
                return new EncryptedKeyProto();
            case 4:
                return new wa(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                // The second check under the class lock means two threads racing here still end
                // with a single parser stored.
                synchronized (EncryptedKeyProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ul2();
                        PARSER = parser;
                    }
                }
                return parser;
        }
    }

  public final ByteString getKeyValue() {
    return keyValue_;
  }

  public final int getVersion() {
    return version_;
  }

  public static EncryptedKeyProto parseFrom(final ByteString bytes, final b52 registry) {
    EncryptedKeyProto message = DEFAULT_INSTANCE;
    // r receives the default instance together with the bytes and the b52 registry, and its result
    // is cast back to this type.
    return (EncryptedKeyProto)r(message, bytes, registry);
  }

  public static
      wa newBuilder() {
    return (wa) DEFAULT_INSTANCE.g();
  }
}
