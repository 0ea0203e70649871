/*
 * Mutable holder for position, size, visibility and row and column counts. The scale starts at 1.
 */
package app.core;

public final class ScrollMetrics {
	public float height;
	public float scale = 1.0f;
	public boolean visible;
	public float width;
	public int columnCount;
	public int rowCount;
	public float x;
	public float y;
}
