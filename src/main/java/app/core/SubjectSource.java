/*
 * Wraps one Subject as a ValueSource; the field is set once in the constructor and never
 * reassigned.
 */
package app.core;

/**
 * A source holding its subject directly; StateUtils.asSnapshotState returns that subject.
 */
public final class SubjectSource implements ValueSource {
    public final Subject subject;

    public SubjectSource(Subject subject) {
        this.subject = subject;
    }
}
