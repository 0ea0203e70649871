/*
 * Mutable holder for a gradient's width, height, radius and start point, plus two untyped color
 * values.
 */
package app.core;

public final class GradientData {
    public float height;
    public float radius;
    public float startX;
    public float startY;
    public float width;
    public Object startColor;
    public Object endColor;
}
