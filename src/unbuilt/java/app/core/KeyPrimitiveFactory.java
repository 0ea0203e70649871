/*
 * Builds a primitive of the requested class from key material, or throws GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Object getPrimitive(KeyMaterial key, Class primitiveClass) throws GeneralSecurityException;
}
