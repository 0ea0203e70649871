/*
 * Runs one of six ad-display routines for an AdController owner, chosen by the type code given at
 * construction. Each routine casts the adapter and owner to the concrete types it expects and
 * null-checks both. It then resolves a Context from the owner and ends by reporting its named ad
 * field as uninitialized through NullChecks, so no branch returns normally.
 */
package app.core;

import android.content.Context;

public final class AdDisplayRunnable implements UiTask {
    /**
     * Selects the branch in run: codes 0 to 4 pick a case, and any other value takes the default
     * branch.
     */
    public final int type;
    public final dramerex.i61 adapter;
    public final AdController owner;

    public AdDisplayRunnable(dramerex.i61 adapter, AdController owner, int type) {
        this.type = type;
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Copied into locals before the switch; a type code paired with an adapter or owner of the
        // wrong concrete class fails at the casts with ClassCastException.
        int type = this.type;
        dramerex.i61 adapter = this.adapter;
        AdController owner = this.owner;
        switch (type) {
            // Cases 0 to 2 pair a ko1 adapter with ai1, ey2 or fh owners respectively, reporting
            // interstitialAd, rewardedAd and appOpenAd.
            case 0: {
                dramerex.ko1 adAdapter = (dramerex.ko1) adapter;
                dramerex.ai1 adOwner = (dramerex.ai1) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                // The owner's own source is asked for a Context first; its stored Context is used
                // only when that returns null.
                Context context = adOwner.d.b();
                if (context == null) {
                    context = adOwner.c;
                }
                NullChecks.checkParameter(context, "context");
                NullChecks.throwUninitialized("interstitialAd");
                throw null;
            }
            case 1: {
                dramerex.ko1 adAdapter = (dramerex.ko1) adapter;
                dramerex.ey2 adOwner = (dramerex.ey2) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                Context context = adOwner.e.b();
                if (context == null) {
                    context = adOwner.d;
                }
                NullChecks.checkParameter(context, "context");
                NullChecks.throwUninitialized("rewardedAd");
                throw null;
            }
            case 2: {
                dramerex.ko1 adAdapter = (dramerex.ko1) adapter;
                dramerex.fh adOwner = (dramerex.fh) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                Context context = adOwner.d.b();
                if (context == null) {
                    context = adOwner.c;
                }
                NullChecks.checkParameter(context, "context");
                NullChecks.throwUninitialized("appOpenAd");
                throw null;
            }
            case 3: {
                // Cases 3, 4 and the default cast the adapter to b03 rather than ko1 and hold its
                // monitor while reporting, so they serialize with other code locking the same
                // adapter.
                dramerex.b03 adAdapter = (dramerex.b03) adapter;
                dramerex.iz2 adOwner = (dramerex.iz2) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                Context context = adOwner.e.b();
                if (context == null) {
                    context = adOwner.d;
                }
                NullChecks.checkParameter(context, "context");
                synchronized (adAdapter) {
                    NullChecks.throwUninitialized("rewardedAd");
                    throw null;
                }
            }
            case 4: {
                dramerex.b03 adAdapter = (dramerex.b03) adapter;
                dramerex.ui1 adOwner = (dramerex.ui1) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                Context context = adOwner.d.b();
                if (context == null) {
                    context = adOwner.c;
                }
                NullChecks.checkParameter(context, "context");
                synchronized (adAdapter) {
                    NullChecks.throwUninitialized("interstitialAd");
                    throw null;
                }
            }
            // Default also catches negative and out-of-range codes, pairing b03 with an xh owner.
            default: {
                dramerex.b03 adAdapter = (dramerex.b03) adapter;
                dramerex.xh adOwner = (dramerex.xh) owner;
                NullChecks.checkParameter(adAdapter, "$adapter");
                NullChecks.checkParameter(adOwner, "this$0");
                Context context = adOwner.d.b();
                if (context == null) {
                    context = adOwner.c;
                }
                NullChecks.checkParameter(context, "context");
                synchronized (adAdapter) {
                    NullChecks.throwUninitialized("appOpenAd");
                    throw null;
                }
            }
        }
    }

}
