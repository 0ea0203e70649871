/*
 * Fixes POOL_SIZE once at class initialization from the kotlinx.serialization.json.pool.size
 * system property, parsed with JsonUtils.toIntOrNull.
 */
package app.core;

import kotlin.Result;

public abstract class JsonConstants {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = JsonUtils.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable th) {
            parsed = kotlin.b_2.a(th);
        }
        // A null parse result, a missing property or a Result.Failure leaves num null, so
        // POOL_SIZE becomes 2097152.
        Integer num = (Integer) (!(parsed instanceof Result.Failure) ? parsed : null);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
