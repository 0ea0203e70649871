/*
 * Supplies push notification title and body text by looking up keys built from the notification
 * name through a lookup function passed in at construction. Missing or blank strings become null.
 */
package app.core;

import android.content.Context;

import pixie.remote.push.FcmTextResolver;

public final class LocalizedFcmTextResolver implements FcmTextResolver {
    /**
     * Called with (context, key), and its result is cast to String.
     */
    public final SuspendFunction2 stringLookup;

    public LocalizedFcmTextResolver(SuspendFunction2 stringLookup) {
        this.stringLookup = stringLookup;
    }

    @Override // pixie.remote.push.FcmTextResolver
    public final String resolveTitle(Context context, String notifyName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notifyName, "notifyName");
        // Keys follow the pattern fcm.<name>.title; for notifyName "promo" the lookup key is
        // fcm.promo.title, and resolveBody uses fcm.promo.body.
        String strInvoke = (String) this.stringLookup.invoke(context, "fcm." + notifyName + ".title");
        // Blank strings are treated like missing ones, so callers never get whitespace-only text.
        if (strInvoke == null || StringUtils.isBlank(strInvoke)) {
            return null;
        }
        return strInvoke;
    }

    @Override // pixie.remote.push.FcmTextResolver
    public final String resolveBody(Context context, String notifyName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notifyName, "notifyName");
        String strInvoke = (String) this.stringLookup.invoke(context, "fcm." + notifyName + ".body");
        if (strInvoke == null || StringUtils.isBlank(strInvoke)) {
            return null;
        }
        return strInvoke;
    }
}
