/*
 * Converts key-material and output-prefix enums between the app's types and the protobuf enums, in
 * both directions. It also works out the key-id prefix for a prefix type and id. Any value with no
 * mapping throws GeneralSecurityException instead of returning a default. Two logging helpers
 * build their tag as "TRuntime." plus the caller's name and act only when Log.isLoggable allows
 * it.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzxg$zza;
import com.google.android.gms.internal.firebase_auth_api.zzyi;

import java.security.GeneralSecurityException;

public abstract class ProtoEnumConverter {
    public static final byte[] emptyKeyBytesA = new byte[0];
    public static final byte[] emptyKeyBytesB = new byte[0];
    public static final byte[] emptyKeyBytesC = new byte[0];
    public static final byte[] emptyKeyBytesD = new byte[0];
    public static final byte[] emptyKeyBytesE = new byte[0];
    public static final byte[] emptyKeyBytesF = new byte[0];
    public static final byte[] emptyKeyBytesG = new byte[0];

    /**
     * Maps five proto values one to one, and any other proto value reaches default and throws; a
     * null argument throws NullPointerException from the switch itself.
     */
    public static KeyOutputFormat fromProtoKeyMaterialType(zzxg$zza keyMaterialType) throws GeneralSecurityException {
        switch (keyMaterialType) {
            case UNKNOWN_KEYMATERIAL:
                return KeyOutputFormat.UNKNOWN_KEYMATERIAL;
            case SYMMETRIC:
                return KeyOutputFormat.SYMMETRIC;
            case ASYMMETRIC_PRIVATE:
                return KeyOutputFormat.ASYMMETRIC_PRIVATE;
            case ASYMMETRIC_PUBLIC:
                return KeyOutputFormat.ASYMMETRIC_PUBLIC;
            case REMOTE:
                return KeyOutputFormat.REMOTE;
            default:
                throw new GeneralSecurityException("Unknown KeyMaterialType: ".concat(String.valueOf(keyMaterialType)));
        }
    }

    /**
     * RAW requires a null id and gets PrefixBytes.EMPTY, while every other type requires an id.
     * TINK uses tinkPrefix, and LEGACY and CRUNCHY share legacyPrefix. For example, TINK with 5
     * returns tinkPrefix(5), and RAW with 5 throws.
     */
    public static KeyBytes getKeyIdPolicy(PrefixType prefixType, Integer num) throws GeneralSecurityException {
        if (prefixType != PrefixType.RAW) {
            // This check comes before the type tests, so UNKNOWN_PREFIX or WITH_ID_REQUIREMENT
            // with a null id reports the missing id and not the unknown type.
            if (num == null) {
                throw new GeneralSecurityException(HashUtils.concat("idRequirement must be non-null for ", String.valueOf(prefixType), " type"));
            }
            if (prefixType == PrefixType.TINK) {
                return PrefixBytes.tinkPrefix(num.intValue());
            }
            if (prefixType == PrefixType.LEGACY || prefixType == PrefixType.CRUNCHY) {
                return PrefixBytes.legacyPrefix(num.intValue());
            }
            // Reached by non-RAW types that have an id but no prefix rule, such as UNKNOWN_PREFIX
            // and WITH_ID_REQUIREMENT.
            throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(prefixType)));
        }
        if (num != null) {
            throw new GeneralSecurityException("RAW output prefix type cannot have an id requirement");
        }
        return PrefixBytes.EMPTY;
    }

    /**
     * Uses an equals chain, not a switch; a null argument throws NullPointerException at the first
     * equals call.
     */
    public static zzxg$zza toProtoKeyMaterialType(KeyOutputFormat keyOutputFormat) throws GeneralSecurityException {
        if (keyOutputFormat.equals(KeyOutputFormat.UNKNOWN_KEYMATERIAL)) {
            return zzxg$zza.UNKNOWN_KEYMATERIAL;
        }
        if (keyOutputFormat.equals(KeyOutputFormat.SYMMETRIC)) {
            return zzxg$zza.SYMMETRIC;
        }
        if (keyOutputFormat.equals(KeyOutputFormat.ASYMMETRIC_PRIVATE)) {
            return zzxg$zza.ASYMMETRIC_PRIVATE;
        }
        if (keyOutputFormat.equals(KeyOutputFormat.ASYMMETRIC_PUBLIC)) {
            return zzxg$zza.ASYMMETRIC_PUBLIC;
        }
        if (keyOutputFormat.equals(KeyOutputFormat.REMOTE)) {
            return zzxg$zza.REMOTE;
        }
        throw new GeneralSecurityException("Unknown KeyMaterialType: ".concat(String.valueOf(keyOutputFormat)));
    }

    /**
     * Inverse of fromProtoOutputPrefixType for all six values, so converting to proto and back
     * returns the same PrefixType.
     */
    public static zzyi toProtoOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        if (prefixType.equals(PrefixType.UNKNOWN_PREFIX)) {
            return zzyi.UNKNOWN_PREFIX;
        }
        if (prefixType.equals(PrefixType.TINK)) {
            return zzyi.TINK;
        }
        if (prefixType.equals(PrefixType.LEGACY)) {
            return zzyi.LEGACY;
        }
        if (prefixType.equals(PrefixType.RAW)) {
            return zzyi.RAW;
        }
        if (prefixType.equals(PrefixType.CRUNCHY)) {
            return zzyi.CRUNCHY;
        }
        if (prefixType.equals(PrefixType.WITH_ID_REQUIREMENT)) {
            return zzyi.WITH_ID_REQUIREMENT;
        }
        throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(prefixType)));
    }

    public static PrefixType fromProtoOutputPrefixType(zzyi outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case UNKNOWN_PREFIX:
                return PrefixType.UNKNOWN_PREFIX;
            case TINK:
                return PrefixType.TINK;
            case LEGACY:
                return PrefixType.LEGACY;
            case RAW:
                return PrefixType.RAW;
            case CRUNCHY:
                return PrefixType.CRUNCHY;
            case WITH_ID_REQUIREMENT:
                return PrefixType.WITH_ID_REQUIREMENT;
            default:
                throw new GeneralSecurityException("Unknown OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
        }
    }

    public static void logDebug(String str, String str2, Object obj) {
        // With str "Uploader" the tag is "TRuntime.Uploader"; level 3 is Log.DEBUG.
        if (Log.isLoggable("TRuntime.".concat(str), 3)) {
            String.format(str2, obj);
        }
    }

    public static void logError(Exception exc, String str, String str2) {
        String concat = "TRuntime.".concat(str);
        // Level 6 is Log.ERROR; when enabled, the message and the exception's stack trace go under
        // the prefixed tag.
        if (Log.isLoggable(concat, 6)) {
            Log.e(concat, str2, exc);
        }
    }
}
