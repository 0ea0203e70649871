/*
 * Turns KeyData2 into a Primitive, reporting failure as a GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Primitive getPrimitive(KeyData2 keyData) throws GeneralSecurityException;
}
