package app.core;

/**
 * A source that StateUtils.asSnapshotState unwraps: it either holds its subject itself
 * (SubjectSource) or wraps another source (WrappedSource).
 */
public interface ValueSource {
}
