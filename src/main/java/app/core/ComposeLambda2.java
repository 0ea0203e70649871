/*
 * Restart lambda that calls ScanTipOldDialog again with the captured button text, weight,
 * visibility flag and event, plus the stored changed and default flags, each time Compose invokes
 * it with a Composer and an Integer.
 */
package app.core;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import qr.barcode.scanner.anyscan.guide.ScanTipOldContentKt;

public final class ComposeLambda2 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Supplier $continueButtonEvent;
    public final float $continueButtonWeight;
    public final String $continueButtonText;
    public final boolean $showContinueButton;

    public ComposeLambda2(final String s, final float n, final boolean b, final Supplier function0, final int n2, final int n3) {
        this.$continueButtonText = s;
        this.$continueButtonWeight = n;
        this.$showContinueButton = b;
        this.$continueButtonEvent = function0;
        this.$$changed = n2;
        this.$$default = n3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 of the captured changed flags is set before updateChangedFlags, while $$default is
        // passed through unchanged. The Integer argument is unboxed above and then ignored.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        ScanTipOldContentKt.ScanTipOldDialog(this.$continueButtonText, this.$continueButtonWeight, this.$showContinueButton, this.$continueButtonEvent, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
