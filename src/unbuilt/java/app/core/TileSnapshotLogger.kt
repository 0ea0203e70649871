/*
 * A deferred log message for a tile snapshot update. When invoked, it passes sampleSize,
 * foregroundTileCount and the current values of the shared IntRef counters, each with its label,
 * to StringHelpers to build the text. Because the counters are held by reference, the message
 * shows their values at invoke time, not at construction.
 */
package app.core

import kotlin.jvm.internal.Ref

/**
 * sampleSize and foregroundTileCount are plain ints fixed at construction. Every other count is
 * read from its IntRef on each invoke.
 */
class TileSnapshotLogger(
    val sampleSize: Int,
    val foregroundTileCount: Int,
    val foregroundInsideCount: Ref.IntRef,
    val foregroundOutsideCount: Ref.IntRef,
    val foregroundLoadedCount: Ref.IntRef,
    val foregroundLoadingCount: Ref.IntRef,
    val foregroundAnimatingCount: Ref.IntRef,
    val backgroundTileCount: Ref.IntRef,
    val backgroundFreeCount: Ref.IntRef,
) : () -> Any {
    override fun invoke(): Any {
        val builder = StringHelpers.builderOf(
            sampleSize, foregroundTileCount, "TileManager. updateTileSnapshotList. sampleSize=",
            ", foregroundTileCount=", ", foregroundInsideCount="
        ).append(foregroundInsideCount.element)
            .append(", foregroundOutsideCount=").append(foregroundOutsideCount.element)
            .append(", foregroundLoadedCount=").append(foregroundLoadedCount.element)
            .append(", foregroundLoadingCount=").append(foregroundLoadingCount.element)
            .append(", foregroundAnimatingCount=").append(foregroundAnimatingCount.element)
            .append(", backgroundTileCount=").append(backgroundTileCount.element)
            .append(", backgroundFreeCount=")
        return StringHelpers.finish(backgroundFreeCount.element, ", ", builder)
    }
}
