package app.core;

/**
 * What a SubjectSource holds, as StateUtils.asSnapshotState hands it back.
 */
public interface Subject {
}
