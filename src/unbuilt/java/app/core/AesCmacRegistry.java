/*
 * Static holder of registry objects for the AES-CMAC key type, built once in the class
 * initializer: two primitive factories that both start from CmacKey, and key-type info that marks
 * the key material as symmetric.
 */
package app.core;

import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class AesCmacRegistry {

    public static final RegistryFactory registryFactory = new RegistryFactory();

    private static final String KEY_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";

    public static final PrimitiveFactory primitiveFactory;

    public static final PrimitiveFactory macFactory;

    public static final KeyManagerInfo keyTypeInfo;

    static {
        // The two factories differ only in their target class, StreamingMac or MacPrimitive, and
        // in their KeyConverter code, 2 versus 3.
        primitiveFactory = new PrimitiveFactory(CmacKey.class, StreamingMac.class, new KeyConverter(2));
        macFactory = new PrimitiveFactory(CmacKey.class, MacPrimitive.class, new KeyConverter(3));
        CmacKeyProto.parser();
        keyTypeInfo = new KeyManagerInfo(KEY_TYPE_URL, MacPrimitive.class, KeyData$KeyMaterialType.SYMMETRIC);
    }
}
