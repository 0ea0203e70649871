/*
 * Protobuf-lite message with two int fields: version as field 1 and keySize as field 2. One shared
 * default instance is registered when the class loads. It serves as the prototype for builders,
 * parsing and new instances. dynamicMethod is the library's dispatch point: it picks a behavior by
 * the ordinal of the requested method. The parser is created lazily on first request.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeySizeProto extends GeneratedMessageLite implements ProtoMessageOrBuilder {
   public static final int KEY_SIZE_FIELD_NUMBER = 2;
   private static final KeySizeProto DEFAULT_INSTANCE;
   /**
    * volatile so that a parser stored under the lock below is seen fully built by threads reading
    * it without the lock.
    */
   private static volatile ProtoParser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private int keySize_;
   private int version_;

   static {
      // Registering the default instance lets the library find this type's prototype when it
      // builds or parses messages.
      KeySizeProto defaultInstance = new KeySizeProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(KeySizeProto.class, defaultInstance);
   }

   /**
    * Writes the field directly with no range check, so any int, including a negative one, is
    * stored.
    */
   public static void setKeySize(KeySizeProto proto, int keySize) {
      proto.keySize_ = keySize;
   }

   public static KeySizeProtoBuilder newBuilder() {
      return (KeySizeProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Parses serialized bytes with the default instance as the prototype, passing the extension
    * registry through.
    */
   public static KeySizeProto parseFrom(ByteString data, ProtoExtensionRegistry registry) {
      return (KeySizeProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method) {
      // Ordinals follow the library's MethodToInvoke order: 0 reports the memoized initialized
      // state as 1, 2 builds the message info, 3 makes a new instance, 4 a builder, 5 returns the
      // default, and 6 returns the parser.
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         // Names are listed in field-number order: version_ for field 1, then keySize_ for field
         // 2.
         Object[] fieldNames = new Object[]{"version_", "keySize_"};
         KeySizeProto defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", fieldNames);
      case 3:
         return new KeySizeProto();
      case 4:
         return new KeySizeProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily create the shared parser with double-checked locking.
         ProtoParser parser = PARSER;
         // The second null check inside the lock stops two threads that both saw null from making
         // two parsers.
         if (parser == null) {
            synchronized(KeySizeProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser();
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }

   public final int getKeySize() {
      return this.keySize_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
