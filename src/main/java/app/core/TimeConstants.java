/*
 * Holds a shared timeout of three minutes, which is 180000 milliseconds.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
