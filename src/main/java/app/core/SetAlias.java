/*
 * Joins raw Map with Kotlin's mutable-map markers; declares no members.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public interface SetAlias extends Map, KMappedMarker, KMutableMap {
}
