/*
 * Helpers for Compose: unwrapping a value source to its Subject, and running a setter block on a
 * Composer only when the value is new.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class StateUtils {
    /**
     * Follows WrappedSource layers recursively until a SubjectSource is reached; any other source
     * yields null. Example: a WrappedSource around a WrappedSource around a SubjectSource returns
     * that SubjectSource's subject.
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

    public static final void setIfChanged(Object object, Composer composer, Function2 block) {
        Composer composerImpl = composer;
        // While inserting, the block always runs; otherwise it runs only when the remembered value
        // differs by Intrinsics.areEqual, and the value is remembered first so a later call with
        // an equal value is skipped.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), object)) {
            composerImpl.updateRememberedValue(object);
            composerImpl.apply(object, block);
        }
    }

    /**
     * set, setNodeValue and update all delegate to setIfChanged with no added behaviour.
     */
    public static final void set(Object object, Composer composer, Function2 block) {
        setIfChanged(object, composer, block);
    }

    public static final void setNodeValue(Object object, Composer composer, Function2 block) {
        setIfChanged(object, composer, block);
    }

    public static final void update(Object object, Composer composer, Function2 block) {
        setIfChanged(object, composer, block);
    }
}
