/*
 * Registers AES-SIV key handling with several registries. It runs once from the static
 * initializer, which wraps any GeneralSecurityException in ExceptionInInitializerError so that
 * class loading fails. register first adds two sg8 entries to wu9.b. Then, unless p79.a() is true,
 * it checks a FIPS status flag and either registers serialization, parameter templates and the key
 * manager, or throws.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzjd$zza;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivRegistration {
    static {
        int fipsMarker = com.google.android.gms.internal.firebase_auth_api.g1.a;

        try {
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void register() throws GeneralSecurityException {
        wu9 registry = wu9.b;
        registry.c(sg8.d);
        registry.b(sg8.e);
        // When p79.a() is true the method returns after the first two registrations and does
        // nothing more.
        if (!p79.a()) {
            ex9 keyManager = x89.a;
            // Goes on only when ALGORITHM_NOT_FIPS.a() holds; otherwise the throw below runs, and
            // the static block turns it into an initializer error.
            if (zzjd$zza.ALGORITHM_NOT_FIPS.a()) {
                wv9 serialization = ta9.a;
                su9 serializationRegistry = su9.b;
                serializationRegistry.f(ta9.a);
                serializationRegistry.e(ta9.b);
                serializationRegistry.d(ta9.c);
                serializationRegistry.c(ta9.d);
                registry.b(x89.a);
                mu9 parametersRegistry = mu9.b;
                // Templates are collected in a fresh map, then wrapped unmodifiable before mu9.b
                // receives them, so the registry cannot change these entries through that view.
                HashMap template = new HashMap();
                template.put("", ka9.a);
                j55 builder = k99.b();
                builder.o(64);
                builder.c = w62.q;

                template.put("AES256_SIV_RAW", builder.n());
                parametersRegistry.b(Collections.unmodifiableMap(template));
                cu9.b.a(x89.c, k99.class);
                qt9.b.b(x89.d, k99.class);
                or9.d.c(x89.b, true);
            } else {
                throw new GeneralSecurityException("Registering AES SIV is not supported in FIPS mode");
            }
        }
    }
}
