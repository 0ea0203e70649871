package app.core;

public abstract class StateUtils {
    /**
     * Unwraps nested wrappers until a subject source is found; any other source gives null.
     */
    public static final Subject asSnapshotState(ValueSource source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        if (source instanceof SubjectSource) {
            return ((SubjectSource) source).subject;
        }
        if (source instanceof WrappedSource) {
            return StateUtils.asSnapshotState(((WrappedSource) source).inner);
        }
        return null;
    }

    /**
     * Writes only during insertion or when the stored value differs, avoiding redundant node
     * updates.
     */
    public static final void setIfChanged(Object object, Composer composer, SuspendFunction2 block) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S || !Intrinsics.areEqual(composerImpl.K(), object)) {
            composerImpl.h0(object);
            composerImpl.b(object, block);
        }
    }
}
