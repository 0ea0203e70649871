/*
 * Compose content lambda that renders a scan tip in one of three ways, chosen by a fixed mode.
 * Each branch remembers a ViewCallback keyed on its inputs, so recomposition reuses the same
 * callback until the view, the content or, in mode 0, the tag changes. Mode 0 also reads the
 * shared dismissed flag, so it recomposes when that flag changes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qr.barcode.scanner.anyscan.guide.ScanTipContent;
import qr.barcode.scanner.anyscan.guide.ScanTipOldContentKt;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Selects the body invoke renders: 0 shows ScanTip, 1 shows the old dialog with 1.0f and true,
     * and any other value shows it with 0.0f and false.
     */
    public final int mode;
    public final String tag;
    public final ComposeView view;
    public final Supplier content;

    public ComposeContentLambda2(String tag, ComposeView view, Supplier content, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.view = view;
        this.content = content;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer of change flags. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (mode) {
            case 0: {
                // changed2 is false only when the two low bits equal 2; changed=2 gives false and
                // changed=3 gives true. shouldExecute combines this with bit 0 to decide whether
                // to run the body or skip the group.
                boolean changed2 = (changed & 3) != 2;
                int group = changed & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed2, group)) {
                    // Reading the value through MutableState during composition subscribes this
                    // group to later changes of the flag.
                    boolean dismissed = (Boolean) ((MutableState) ScanTipContent.tipDismissed).getValue();

                    String tag = this.tag;
                    boolean changedTag = impl.changed(tag);

                    ComposeView view = this.view;
                    boolean changedView = impl.changedInstance(view);

                    Supplier content = this.content;
                    boolean changedContent = impl.changed(content);

                    Object next = impl.rememberedValue();
                    // The non-short-circuit | makes every changed() call run, and each one records
                    // its value in the slot table. The callback is rebuilt only when an input
                    // changed or the slot is still empty. Otherwise the remembered instance is
                    // reused and ScanTip gets a stable argument.
                    if (changedTag | changedView | changedContent || next == Composer.Companion.getEmpty()) {
                        final String stableTag = tag;
                        final Supplier finalContent = content;
                        final ComposeView finalView = view;
                        // Only this branch passes the tag to ViewCallback, with mode 2. The dialog
                        // branches use modes 0 and 1 without a tag.
                        next = new ViewCallback(finalView, finalContent, 2, stableTag);
                        impl.updateRememberedValue(next);
                    }
                    ScanTipContent.ScanTip(tag, dismissed, (Supplier) next, null, impl, 0);
                } else {
                    // Skipping is allowed, so the output this group recorded last time stands.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean changed2 = (changed & 3) != 2;
                int group = changed & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed2, group)) {
                    ComposeView view = this.view;
                    boolean changedView = impl.changedInstance(view);

                    Supplier content = this.content;
                    boolean changedContent = impl.changed(content);

                    Object next = impl.rememberedValue();
                    // Same remember pattern as mode 0, keyed only on view and content, because the
                    // tag does not go into this callback.
                    if (changedView | changedContent || next == Composer.Companion.getEmpty()) {
                        final ComposeView finalView = view;
                        final Supplier finalContent = content;

                        next = new ViewCallback(finalView, finalContent, 0);
                        impl.updateRememberedValue(next);
                    }
                    Supplier block = (Supplier) next;
                    String tag = this.tag;
                    // This branch passes 1.0f, true and trailing ints 432 and 0. The default
                    // branch passes 0.0f, false, 0 and 6.
                    ScanTipOldContentKt.ScanTipOldDialog(tag, 1.0f, true, block, impl, 432, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean changed2 = (changed & 3) != 2;
                int group = changed & 1;
                Composer impl = composer;
                if (impl.shouldExecute(changed2, group)) {
                    ComposeView view = this.view;
                    boolean changedView = impl.changedInstance(view);

                    Supplier content = this.content;
                    boolean changedContent = impl.changed(content);

                    Object next = impl.rememberedValue();
                    if (changedView | changedContent || next == Composer.Companion.getEmpty()) {
                        final ComposeView finalView = view;
                        final Supplier finalContent = content;

                        next = new ViewCallback(finalView, finalContent, 1);
                        impl.updateRememberedValue(next);
                    }
                    Supplier block = (Supplier) next;
                    String tag = this.tag;
                    ScanTipOldContentKt.ScanTipOldDialog(tag, 0.0f, false, block, impl, 0, 6);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
