package app.core;

import java.util.Map;

/**
 * Marker interface that combines Map with the iterator and mutability markers.
 */
public interface SetAlias extends Map, MapIteratorBase, MutableMarker {
}
