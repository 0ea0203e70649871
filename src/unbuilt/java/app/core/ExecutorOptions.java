package app.core;

import java.util.concurrent.Executor;

/**
 * Camera config interface that adds one option, keyed "camerax.core.io.ioExecutor" and typed as
 * Executor.
 */
public interface ExecutorOptions extends CameraConfig {
    public static final ConfigOption IO_EXECUTOR = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
