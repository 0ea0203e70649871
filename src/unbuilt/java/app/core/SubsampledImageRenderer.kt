/*
 * A Compose draw modifier node that paints subsampled image tiles over the node's normal content.
 * After drawing the content, it paints tiles only when both size checks pass, foreground tiles
 * exist and the load rect is non-empty. Background tiles that overlap the load area are drawn
 * first without outlines, then overlapping foreground tiles on top, outlined when tile bounds are
 * enabled. Counts of drawn and skipped tiles go to the subsampling logger at verbose level. Both
 * paints are reused across frames, so their alpha, color and stroke width are overwritten before
 * each use.
 */
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.github.panpf.zoomimage.util.Logger.Level
import kotlin.jvm.internal.Ref

class SubsampledImageRenderer(
    var zoomable: ZoomController,
    var subsampling: SubsamplingController
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {
    /**
     * Shared by every tile draw; its alpha is reset for each tile just before drawing.
     */
    val tilePaint: Paint = Paint().apply { asFrameworkPaint().isAntiAlias = true }
    /**
     * A stroke-only paint for tile outlines; its width is set once per frame and its color once
     * per tile.
     */
    val boundsPaint: Paint = Paint().apply { style = PaintingStyle.Stroke }

    /**
     * Returns true only when a tile image exists and is not recycled; a recycled image counts as
     * missing and nothing is drawn. Any image that is not a BitmapTile fails the cast.
     */
    fun drawTile(canvas: Canvas, tile: TileEntry, showBounds: Boolean): Boolean {
        var tileImage = tile.tileImage
        if (tileImage != null) {
            if (tileImage.isRecycled()) {
                tileImage = null
            }
            if (tileImage != null) {
                val imageBitmap = (tileImage as BitmapTile).imageBitmap
                // The whole bitmap is scaled into the tile's srcRect, rounded to integers, which
                // serves as the destination in canvas coordinates.
                val dstRect = RectConversions.toIntRect(tile.srcRect)
                // Converts the 0–255 alpha to the 0–1 range: 128 becomes about 0.502.
                tilePaint.alpha = tile.alpha / 255.0F
                canvas.drawImageRect(
                    imageBitmap,
                    IntOffset.Zero,
                    IntSize(imageBitmap.width, imageBitmap.height),
                    dstRect.topLeft,
                    IntSize(dstRect.width, dstRect.height),
                    tilePaint
                )
                if (showBounds) {
                    val state = tile.state
                    val source = tile.source
                    // Loaded: green from memory, cyan otherwise; loading: yellow; else red
                    val boundsColor = if (state == 2) {
                        if (source == 1) -16711936 else -16724737
                    } else if (state == 1) {
                        -256
                    } else {
                        -65536
                    }
                    boundsPaint.color = Color(boundsColor)
                    canvas.drawRect(
                        dstRect.left.toFloat(),
                        dstRect.top.toFloat(),
                        dstRect.right.toFloat(),
                        dstRect.bottom.toFloat(),
                        boundsPaint
                    )
                }
                return true
            }
        }
        return false
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (!SizeChecks.isEmpty(zoomable.containerSize.value) && !SizeChecks.isEmpty(zoomable.contentSize.value)) {
            val foregroundTiles = subsampling.foregroundTiles.value
            // Empty lists and empty rects are mapped to null so the checks below skip drawing for
            // them.
            val tiles = if (foregroundTiles.isEmpty()) null else foregroundTiles
            if (tiles != null) {
                val loadRect = subsampling.imageLoadRect.value
                val imageLoadRect = if (loadRect.isEmpty) null else loadRect
                if (imageLoadRect != null) {
                    // Converted to TileRect so it can be tested against each tile's srcRect with
                    // overlaps.
                    val loadArea = TileRect(imageLoadRect.left, imageLoadRect.top, imageLoadRect.right, imageLoadRect.bottom)
                    val backgroundTiles = subsampling.backgroundTiles.value
                    val showTileBounds = subsampling.showTileBounds.value
                    val canvas = drawContext.canvas
                    val backgroundDrawnCount = Ref.IntRef()
                    val insideCount = Ref.IntRef()
                    val outsideCount = Ref.IntRef()
                    val foregroundDrawnCount = Ref.IntRef()
                    // Background tiles go first so foreground tiles paint over them; their
                    // outlines are never shown.
                    for (tile in backgroundTiles) {
                        if (tile.srcRect.overlaps(loadArea) && drawTile(canvas, tile, false)) {
                            backgroundDrawnCount.element++
                        }
                    }
                    // Half a pixel per density unit, which is 0.5 dp; at density 3.0 the width is
                    // 1.5 px.
                    val strokeWidth = currentValueOf(LocalDensity).density * 0.5F
                    boundsPaint.strokeWidth = strokeWidth
                    for (tile in tiles) {
                        // A tile is counted as inside whether or not it draws. For example, 10
                        // tiles of which 6 overlap and 4 have live images give 6 inside, 4 outside
                        // and 4 drawn.
                        if (tile.srcRect.overlaps(loadArea)) {
                            insideCount.element++
                            if (drawTile(canvas, tile, showTileBounds)) {
                                foregroundDrawnCount.element++
                            }
                            continue
                        }
                        outsideCount.element++
                    }
                    // The counters go in as refs rather than plain numbers, together with the tile
                    // list and this node.
                    val message = TileDrawStatsMessage(
                        tiles,
                        insideCount,
                        outsideCount,
                        foregroundDrawnCount,
                        backgroundDrawnCount,
                        this@SubsampledImageRenderer,
                        1
                    )
                    subsampling.logger.log(Level.Verbose, message)
                }
            }
        }
    }
}
