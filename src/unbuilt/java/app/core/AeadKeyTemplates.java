/*
 * Creates three shared objects once, when the class is initialized: a registration that links
 * AesEaxKey to AeadPrimitive through TinkKeyHandler(8), a KeyTypeManager for the AES-EAX type URL
 * marked SYMMETRIC, and a ParametersRegistry(1).
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzxg;

public abstract class AeadKeyTemplates {

  public static final PrimitiveRegistration keyManagerRegistration;

  public static final KeyTypeManager aesEaxKeyTemplate;

  public static final ParametersRegistry parametersRegistry;

  static {
    keyManagerRegistration =
        new PrimitiveRegistration(AesEaxKey.class, AeadPrimitive.class, new TinkKeyHandler(8));
    com.google.android.gms.internal.firebase_auth_api.w.z();
    aesEaxKeyTemplate =
        new KeyTypeManager(
            "type.googleapis.com/google.crypto.tink.AesEaxKey",
            AeadPrimitive.class,
            zzxg.zza.SYMMETRIC);
    parametersRegistry =
        new ParametersRegistry(1);
  }
}
