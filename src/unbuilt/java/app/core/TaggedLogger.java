/*
 * Named logger that forwards messages at or above its level to the shared LogPipeline, and builds
 * each message only when it will be sent.
 */
package app.core;

import com.github.panpf.zoomimage.util.Logger$Level;

public final class TaggedLogger {
    public final String tag;
    public final LogPipeline pipeline;
    public final Logger$Level level;

    public TaggedLogger(String tag) {
        // Every instance starts at Info and uses LogPipeline.INSTANCE; only the tag varies.
        Logger$Level defaultLevel = Logger$Level.Info;
        this.tag = tag;
        this.pipeline = LogPipeline.INSTANCE;
        this.level = defaultLevel;
    }

    public final void log(Logger$Level level, Producer messageProducer) {
        // Levels compare by enum order, so a call at a level ordered below Info never invokes the
        // producer.
        if (level.compareTo(this.level) >= 0) {
            String message = (String) messageProducer.invoke();
            LogPipeline logPipeline = this.pipeline;
            String tag = this.tag;
            logPipeline.log(level, tag, message);
        }
    }

    /**
     * Equality and the hash use only the tag, so two loggers with the same tag are interchangeable
     * as map keys.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TaggedLogger.class != obj.getClass()) {
            return false;
        }
        TaggedLogger taggedLogger = (TaggedLogger) obj;
        return ObjectChecks.areEqual(this.tag, taggedLogger.tag);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return "Logger(tag='" + this.tag + "', level=" + this.level + ", pipeline=" + this.pipeline + ")";
    }
}
