/*
 * Calls c() on a SwitchCompat at both the start and end of an InitCallback, holding the switch
 * only weakly so the callback does not keep it alive; once the switch is collected, both callbacks
 * do nothing.
 */
package app.core;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakSwitchListener extends InitCallback {
    public final WeakReference<SwitchCompat> switchRef;

    public WeakSwitchListener(SwitchCompat switchCompat) {
        this.switchRef = new WeakReference<>(switchCompat);
    }

    @Override
    public final void onStart() {
        SwitchCompat switchCompat = this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }

    @Override
    public final void onEnd() {
        SwitchCompat switchCompat = this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }
}
