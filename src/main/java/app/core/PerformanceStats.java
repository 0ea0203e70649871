/*
 * Exposes task lists, per-task stats and UI-thread timing totals and maxima.
 */
package app.core;

import java.util.List;

public interface PerformanceStats {
    List getTaskStats();

    List getTasks();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
