/*
 * Writes a welcome page's info-icon drawable id, or null, into the holder's iconState, which the
 * page's Compose content reads.
 */
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * A welcome page's info icon, set after the first loop of its video (moved here from the merged
 * DispatchRunnable, kind 29).
 */
public final class WelcomeInfoIconStep implements Runnable {
    /**
     * Supplies both the page index and the state to write.
     */
    public final WelcomePageViewHolder payload;

    public WelcomeInfoIconStep(WelcomePageViewHolder payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The index is read when the step runs, so it follows the holder's latest startPlayback.
        WelcomePageViewHolder holder = this.payload;
        Object iconRes = null;
        // Page 0 has no icon and sets null; other pages look up a drawable named
        // welcome_info followed by the page index.
        if (holder.getPageIndex() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("welcome_info");
            sb.append(holder.getPageIndex());
            // For example, page 2 looks up welcome_info2.
            iconRes = Integer.valueOf(FailureClassifier.getDrawableId(sb.toString()));
        }
        ((MutableState) holder.iconState).setValue(iconRes);
    }
}
