/*
 * Runnable that collects signals for one request and merges them into a caller-supplied map. Mode
 * 0 asks each SignalSource in the request's source list for view-based signals, using the context
 * and view. Any other mode asks each source for plain signals. Both paths merge the results into
 * extras, pass that map to request.a, then add fixed entries: f marks the path as "v" or "c", plus
 * the context, view, activity and adSignals string.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

public final class SignalCollectTask implements Runnable {
    public final Activity activity;
    public final String adSignals;
    public final Context context;
    public final HashMap extras;
    public final dramerex.a63 request;
    public final View view;
    public final int mode;

    public SignalCollectTask(dramerex.a63 request, HashMap hashMap, Context context, View view, Activity activity, String str, int i) {
        this.mode = i;
        this.request = request;
        this.extras = hashMap;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.adSignals = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                dramerex.a63 request = this.request;
                dramerex.ub3 sources = request.g;
                sources.getClass();
                // Sources write into a fresh map, so they never see or change the caller's extras
                // directly.
                HashMap hashMap = new HashMap();
                Iterator it = sources.a.iterator();
                while (it.hasNext()) {
                    ((SignalSource) it.next()).addViewSignals(hashMap, this.context, this.view);
                }
                HashMap hashMap2 = this.extras;
                // putAll lets collected signals overwrite caller entries that have the same key.
                hashMap2.putAll(hashMap);
                // request.a is called before the f, ctx, view, act and bds entries are added, so
                // at that point the map holds only caller and source entries.
                request.a(hashMap2);
                hashMap2.put("f", "v");
                hashMap2.put("ctx", this.context);
                hashMap2.put("view", this.view);
                hashMap2.put("act", this.activity);
                hashMap2.put("bds", this.adSignals);
                return;
            default:
                // Reached for every mode other than 0; sources are asked through addSignals,
                // without a context or view.
                dramerex.a63 request2 = this.request;
                dramerex.ub3 sources2 = request2.g;
                sources2.getClass();
                HashMap hashMap3 = new HashMap();
                Iterator it2 = sources2.a.iterator();
                while (it2.hasNext()) {
                    ((SignalSource) it2.next()).addSignals(hashMap3);
                }
                HashMap hashMap4 = this.extras;
                hashMap4.putAll(hashMap3);
                request2.a(hashMap4);
                // "c" here versus "v" in mode 0 tells the two paths apart in the shared map.
                hashMap4.put("f", "c");
                hashMap4.put("ctx", this.context);
                hashMap4.put("view", this.view);
                hashMap4.put("act", this.activity);
                hashMap4.put("bds", this.adSignals);
                return;
        }
    }
}
