/*
 * At class load, builds the LoggerHandle for the "Phlogger" logger. If no LogConfig has been
 * published yet, it creates a DeferredLogBackend with an interim delegate: a simple backend when
 * forced or requested, a configured backend at Level.OFF with default filters and sink when
 * enabled, otherwise none. The backend is queued in PendingLoggers. If a config exists by then,
 * every queued backend is bound to it. When a config is already present at the start, a
 * ConfiguredLogBackend is used directly.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class PhloggerHolder {
    public static final LoggerHandle logger;

    static {
        ((DefaultLoggingPlatform) LoggingPlatform.INSTANCE).getClass();
        AtomicReference config = DeferredLogBackend.CONFIG;
        Object current = config.get();
        String name = "Phlogger";
        LogBackend backend;
        if (current == null) {
            // Nested class names separate with '$'; logger names use '.'.
            for (int i = 7; i >= 0; i--) {
                char charAt = "Phlogger".charAt(i);
                if (charAt == '$') {
                    name = "Phlogger".replace('$', '.');
                    break;
                }
                if (charAt == '.') {
                    break;
                }
            }
            DeferredLogBackend deferred = new DeferredLogBackend(name);
            backend = deferred;
            if (!DeferredLogBackend.simpleBackendForced && !DeferredLogBackend.simpleBackendRequested) {
                if (DeferredLogBackend.configuredBackendEnabled) {
                    LogConfig defaults = ConfiguredLogBackend.DEFAULT_CONFIG;
                    Set filters = defaults.filters;
                    LogSink sink = defaults.sink;
                    Level level = Level.OFF;
                    deferred.delegate = new ConfiguredLogBackend(name, level, filters, sink);
                } else {
                    deferred.delegate = null;
                }
            } else {
                deferred.delegate = new SimpleLogBackend(name);
            }
            ConcurrentLinkedQueue pending = PendingLoggers.QUEUE;
            pending.offer(backend);
            // Rechecks the config after enqueuing, so a config published between the first get and
            // the offer still reaches this backend and any others waiting.
            if (config.get() != null) {
                while (true) {
                    DeferredLogBackend next = (DeferredLogBackend) pending.poll();
                    if (next == null) {
                        break;
                    }
                    LogConfig loggerConfig = (LogConfig) config.get();
                    String loggerName = next.name;
                    Level level = loggerConfig.level;
                    Set filters = loggerConfig.filters;
                    LogSink sink = loggerConfig.sink;
                    next.delegate = new ConfiguredLogBackend(loggerName, level, filters, sink);
                }
                // Called only after poll returns null, that is, once the queue has been emptied.
                DeferredLogBackend.onQueueDrained();
            }
        } else {
            LogConfig loggerConfig = (LogConfig) config.get();
            Level level = loggerConfig.level;
            Set filters = loggerConfig.filters;
            LogSink sink = loggerConfig.sink;
            backend = new ConfiguredLogBackend("Phlogger", level, filters, sink);
        }
        logger = new LoggerHandle(backend, 2);
    }
}
