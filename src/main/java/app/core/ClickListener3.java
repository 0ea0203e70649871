/*
 * Click handler for PermissionDialogFragment buttons: kind 0 only dismisses the dialog, and any
 * other kind dismisses it and then runs the owner's onGrantClick callback.
 */
package app.core;

import android.view.View;

public final class ClickListener3 implements View.OnClickListener {
    public final int kind;
    public final PermissionDialogFragment owner;
    
    public ClickListener3(final PermissionDialogFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final PermissionDialogFragment owner = this.owner;
                // Dismissal comes first, so the grant callback runs after the dialog has been
                // asked to close.
                owner.dismiss();
                owner.onGrantClick.invoke();
                return;
            }
            case 0: {
                this.owner.dismiss();
                return;
            }
        }
    }
}
