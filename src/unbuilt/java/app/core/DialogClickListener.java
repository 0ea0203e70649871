/*
 * Dialog click handler whose action code decides what happens to the owner. Action 0, and any
 * value other than 1 or 2, sets the owner's k flag to false. Action 1 calls a static helper with
 * the owner. Action 2 builds a browser view intent for the q URI and hands it to owner.g.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final dramerex.rf0 owner;

    public DialogClickListener(dramerex.rf0 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dv, int i) {
        switch (this.action) {
            case 0: {
                dramerex.rf0 owner = this.owner;
                NullChecks.checkParameter(owner, "");
                owner.k.set(false);
                break;
            }
            case 1: {
                dramerex.rf0.b$1(this.owner);
                break;
            }
            case 2: {
                dramerex.rf0 owner = this.owner;
                NullChecks.checkParameter(owner, "");

                // Creates an ACTION_VIEW intent with q as its data URI.
                Intent intent = new Intent("android.intent.action.VIEW", dramerex.rf0.q);
                Bundle bundle = new Bundle();
                // Including the Custom Tabs session key, even with a null binder, marks the intent
                // as a Custom Tabs request.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                String str = owner.p;
                // A null p reports packageName as uninitialized, and the throw after it keeps the
                // branch from falling through.
                if (str != null) {
                    // Browser.EXTRA_APPLICATION_ID tells the browser which app sent the intent.
                    bundle.putString("com.android.browser.application_id", str);
                    intent.putExtras(bundle);
                    owner.g.a(intent);
                } else {
                    NullChecks.throwUninitialized("packageName");
                    throw null;
                }

                break;

            }

            default: {
                dramerex.rf0 owner = this.owner;
                NullChecks.checkParameter(owner, "");
                owner.k.set(false);
            }
        }
    }
}
