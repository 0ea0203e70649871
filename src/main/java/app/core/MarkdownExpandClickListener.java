/*
 * Opens or closes a collapsable markdown component on each header click, keeping its stored flag
 * and its shown state together.
 */
package app.core;

import android.view.View;

import qr.barcode.scanner.anyscan.autolayout.component.CollapsableMarkdownComponent;

/**
 * The collapsable markdown component's header (case 5 of ClickListener, moved here unchanged):
 * flips the collapsed state.
 */
public final class MarkdownExpandClickListener implements View.OnClickListener {
    /**
     * Must be the CollapsableMarkdownComponent itself; another type throws a ClassCastException on
     * click.
     */
    public final Object items;

    public MarkdownExpandClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                // Each click inverts the flag, so two clicks bring the component back to where it
                // started.
                CollapsableMarkdownComponent markdownComponent = (CollapsableMarkdownComponent) items;
                // The stored flag is flipped before updateExpandedState so the two stay in step.
                boolean newExpanded = !markdownComponent.collapsed;
                markdownComponent.collapsed = newExpanded;
                markdownComponent.updateExpandedState(newExpanded);
    }
}
