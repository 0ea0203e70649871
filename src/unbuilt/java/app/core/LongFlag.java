/*
 * Exposes one shared codec entry built from ConfigKeys.baseKey and 81.
 */
package app.core;

public final class LongFlag implements ConfigSource {
    public static final CodecEntry defaultSpec = new CodecEntry(ConfigKeys.baseKey, 81);
}
