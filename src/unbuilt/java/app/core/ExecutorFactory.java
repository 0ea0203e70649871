/*
 * Two small utilities: a UTF-8 byte test and a factory for a lazily started single-thread
 * executor.
 */
package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactory {
    /**
     * Java bytes are signed, and UTF-8 continuation bytes 0x80 to 0xBF map to -128 to -65, so any
     * value above -65 is not a continuation byte.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    public static ThreadPoolExecutor createExecutor() {
        // Core size 0, maximum 1 and an unbounded queue mean one thread at most. It starts on
        // demand, queues further tasks and stops after 30 seconds idle.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
    }
}
