/*
 * The Compose lambda for one welcome page. When the composer needs to run it, it calls
 * welcomeBottomLayout with the page text, the icon from iconState and a confirm callback bound to
 * this position; otherwise it skips the group.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qr.barcode.scanner.anyscan.welcome.widget.WelcomeInfoCards;

/**
 * Compose content of one welcome page (OnboardingAdapter): the page's bottom layout with its text,
 * its picture once the video has looped (iconState), and its continue button, which hands the page
 * position to the adapter's click action.
 */
public final class WelcomePageContent implements Function2 {
    public final WelcomePage page;
    public final WelcomePageViewHolder holder;
    public final int position;
    public final OnboardingAdapter adapter;

    public WelcomePageContent(WelcomePage page, WelcomePageViewHolder holder, int position, OnboardingAdapter adapter) {
        this.page = page;
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The low two bits of changed tell whether inputs may have changed. For example, changed 0
        // gives 0, which is not 2, so the body always runs; changed 2 runs only if the composer is
        // not skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OnboardingAdapter adapter = this.adapter;
            int position = this.position;
            // The callback captures the position, so confirming page 1 passes 1 to
            // adapter.callback.
            Supplier onConfirm = () -> adapter.callback.invoke(position);
            WelcomeInfoCards.welcomeBottomLayout(page.text, (Integer) holder.iconState.getValue(), position, onConfirm, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
