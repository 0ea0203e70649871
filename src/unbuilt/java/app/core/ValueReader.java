/*
 * Read interface for an enabled flag, a style, a scale and a decode step that takes a
 * Continuation2.
 */
package app.core;

public interface ValueReader {
    Boolean getEnabled();

    Object decode(Continuation2 continuation2);

    ValueStyle getStyle();

    Double getScale();
}
