/*
 * A single Supplier whose variant, fixed at construction, picks one of four actions on the bound
 * AnyscanDetailActivity: a boolean check, building a DetailController, resolving a
 * DetailDependency from the activity's layout scope, or sending Unit on the view model's result
 * channel.
 */
package app.core;

import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.AnyscanViewModel;

public final class AnyscanDetailAction implements Supplier {
    public final int variant;
    public final AnyscanDetailActivity anyscanDetailActivity;

    public AnyscanDetailAction(AnyscanDetailActivity anyscanDetailActivity, int variant) {
        this.variant = variant;
        this.anyscanDetailActivity = anyscanDetailActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        AnyscanDetailActivity activity = this.anyscanDetailActivity;
        switch (variant) {
            case 0:
                // Variant 0 yields true when the activity is a demo or AdPolicy reports ads as
                // disabled.
                return activity.isDemo || !AdPolicy.isEnabled();
            case 1:
                LazyValue lazyValue = AnyscanDetailActivity.initialLazy$delegate;
                return new DetailController(activity);
            case 2:
                LazyValue lazyValue2 = AnyscanDetailActivity.initialLazy$delegate;
                return ScopeResolver.get(activity.getAutoLayout(), ReflectionHelper.kotlinClass(DetailDependency.class));
            // Every variant other than 0, 1 and 2 lands here; the trySend result is ignored and
            // Unit is returned.
            default:
                EventChannel resultChannel = ((AnyscanViewModel) activity.resultViewModelLazy.getValue()).resultChannel;
                Unit unit = Unit.INSTANCE;
                resultChannel.trySend(unit);
                return unit;
        }
    }
}
