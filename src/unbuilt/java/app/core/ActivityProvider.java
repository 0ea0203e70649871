/*
 * Supplier for a detail activity. Mode 0 builds a new DetailController around the activity. Any
 * other mode resolves DetailViewModel through SubjectResolver against the activity's auto layout.
 */
package app.core;

import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity;

public final class ActivityProvider implements Supplier {
    public final int mode;

    public ActivityProvider(AnyscanDetailOldActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        int mode = this.mode;
        AnyscanDetailOldActivity activity = this.activity;

        switch (mode) {
            case 0: {
                LazyValue lazy = AnyscanDetailOldActivity.lazyState;
                // A new controller is built on every call, and nothing is cached here.
                return new DetailController(activity);
            }

            default: {
                LazyValue lazy = AnyscanDetailOldActivity.lazyState;
                return SubjectResolver.resolve(activity.getAutoLayout(), ClassRefs.of(DetailViewModel.class));
            }
        }
    }

    public final AnyscanDetailOldActivity activity;
}
