/*
 * Annotation with no members. It declares no @Retention, so it stays in class files but is not
 * visible to runtime reflection.
 */
package app.core;

public @interface ExperimentalMarker {
}
