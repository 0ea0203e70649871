/*
 * Two layers of Compose UI plus two SQL helpers. Screen and ContentImpl fold into bit flags which
 * of their parameters changed, then run or skip their body and register a restart lambda.
 * ContentImpl remembers a state holder and a lambda over it, builds a view-bound object through
 * rememberView, provides it through a composition local and renders the content inside it.
 * executeSql runs one statement step, and throwSqlError turns an error code into an exception.
 */
package app.core;

import android.database.SQLException;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeSqlHelper {
    public static final void Screen(UiModifier modifier, androidx.compose.runtime.internal.a_2 content, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(2064964257);
        int flags;
        // Mask values 2 and 4 describe the modifier, and 16 and 32 the content; when the caller
        // left them unset, changed() fills in 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            flags = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // The body runs unless both parameters read unchanged (2 and 16) and shouldRun lets the
        // group skip.
        if (composerImpl.shouldRun(flags & 1, (flags & 19) != 18)) {
            // The content bits move from the 16/32 slot to the 128/256 slot, and 48 marks the
            // middle null parameter as settled; changed content 32 becomes 256.
            ContentImpl(modifier, content, composerImpl, (flags & 14) | 48 | ((flags << 3) & 896));
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            scope.onRestart = new RestartLambda(modifier, content, i, 0);
        }
    }

    public static final void ContentImpl(UiModifier modifier, androidx.compose.runtime.internal.a_2 content, UiComposer composer, int i) {
        int flags;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(771959668);
        if ((i & 6) == 0) {
            flags = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        if (composerImpl.shouldRun(flags & 1, (flags & 147) != 146)) {
            Object objK = composerImpl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.EMPTY;
            // Both remembered values are created only on the first composition and reused
            // afterwards, so the lambda always captures the same holder.
            if (objK == empty) {
                objK = androidx.compose.runtime.g.h(null, StatePolicies.policy);
                composerImpl.updateRememberedValue(objK);
            }
            StateHolder stateHolder = (StateHolder) objK;
            Object objK2 = composerImpl.rememberedValue();
            if (objK2 == empty) {
                objK2 = new StateLambda(stateHolder, 0);
                composerImpl.updateRememberedValue(objK2);
            }
            // rememberView runs before the content lambda, so the provided value exists when the
            // content reads the local.
            LocalProvider.provide(LocalHolders.local.provides(rememberView((Producer) objK2, composerImpl, 0)), ComposableLambdas.remember(-291176396, new ContentLambda(0, modifier, stateHolder, content), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.endGroup();
        if (scope != null) {
            scope.onRestart = new RestartLambda(modifier, content, i, 1);
        }
    }

    /**
     * The statement is closed on both paths; on failure the original throwable propagates after
     * closeFinally receives it.
     */
    public static final void executeSql(Database database, String str) {
        NullGuards.requireParam(database, "<this>");
        NullGuards.requireParam(str, "sql");
        Cursor2 statement = database.prepare(str);
        try {
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(statement, th);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    public static final androidx.compose.foundation.text.contextmenu.internal.a_2 rememberView(Producer producer, UiComposer composer, int i) {
        ProvidableLocal local = AndroidCompositionLocals_androidKt.f;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        View view = (View) composerImpl.consume(local);
        boolean viewChanged = composerImpl.changed(view);
        Object objK = composerImpl.rememberedValue();
        ComposeEmpty empty = EmptyMarker5.EMPTY;
        // A new object is built only when the View from the composition local changes or nothing
        // is remembered, and the effect lambda is keyed to that object's identity.
        if (viewChanged || objK == empty) {
            objK = new androidx.compose.foundation.text.contextmenu.internal.a_2(view, null, producer);
            composerImpl.updateRememberedValue(objK);
        }
        androidx.compose.foundation.text.contextmenu.internal.a_2 menu = (androidx.compose.foundation.text.contextmenu.internal.a_2) objK;
        boolean menuChanged = composerImpl.changedInstance(menu);
        Object objK2 = composerImpl.rememberedValue();
        if (menuChanged || objK2 == empty) {
            objK2 = new EffectLambda(menu, 3);
            composerImpl.updateRememberedValue(objK2);
        }
        EffectRunner.run(menu, (Invokable) objK2, composerImpl);
        return menu;
    }

    public static final void throwSqlError(int i, String str) {
        // Error code 19 with message busy gives "Error code: 19, message: busy"; a null message
        // leaves only the code part. This method always throws.
        StringBuilder sb = new StringBuilder("Error code: " + i);
        if (str != null) {
            sb.append(", message: ".concat(str));
        }
        String string = sb.toString();
        throw new SQLException(string);
    }
}
