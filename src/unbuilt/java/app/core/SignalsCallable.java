/*
 * Callable that gathers signals for a context, view, activity and session id and returns them as a
 * string, by one of three paths chosen by mode. Modes 0 and 1 create a fresh map, hand a
 * ComposeStateTask to engine.h under a compose-state event id, and convert the map with a_3. These
 * two modes differ only in the mode given to that task. Any other mode fills a map under the
 * handle's lock, encodes it through the handle, and returns an empty string when the handle or the
 * encoding is null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SignalsCallable implements Callable {
    public final Activity activity;
    public final Context context;
    public final SignalEngine engine;
    public final String sessionId;
    public final View view;
    public final int mode;

    public SignalsCallable(SignalEngine signalEngine, Context context2, String str, View view2, Activity activity2, int i) {
        this.mode = i;
        this.engine = signalEngine;
        this.context = context2;
        this.sessionId = str;
        this.view = view2;
        this.activity = activity2;
    }

    public final Object call() throws dramerex.wi1, dramerex.xo3 {
        switch (this.mode) {
            case 0: {
                dramerex.a63 engine = (dramerex.a63) this.engine;
                HashMap map = new HashMap<>();
                // The task receives the map, the call's context, view, activity and session id,
                // and the mode 0 as its last argument.
                engine.h.a(dramerex.yk0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new ComposeStateTask(engine, map, this.context, this.view, this.activity, this.sessionId, 0));
                String signals = engine.a_3(map);
                // The map is cleared only after a_3 has produced the string from it.
                map.clear();
                return signals;
            }
            case 1: {
                dramerex.a63 engine = (dramerex.a63) this.engine;
                HashMap map = new HashMap<>();
                engine.h.a(dramerex.yk0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new ComposeStateTask(engine, map, this.context, this.view, this.activity, this.sessionId, 1));
                String signals = engine.a_3(map);
                map.clear();
                return signals;
            }
            default: {
                dramerex.w53 engine = (dramerex.w53) this.engine;
                com.google.zxing.qrcode.encoder.c handle = engine.a.a();
                String signals;
                if (handle == null) {
                    // A missing handle is reported under its own event id and yields an empty
                    // string, not null.
                    engine.d.b(dramerex.yk0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    signals = "";
                } else {
                    // Locking the handle makes concurrent calls on the same handle run their
                    // contribute, encode and clear steps one at a time.
                    synchronized (handle) {
                        dramerex.wi0 collector = (dramerex.wi0) handle.d;
                        dramerex.ub3 contributors = collector.b;
                        HashMap map = new HashMap<>();
                        // Contributors and collector.a write into the map first. The fixed keys
                        // put afterwards replace any earlier entry with the same key.
                        for (SignalContributor contributor : (Set<SignalContributor>) contributors.a) {
                            contributor.contribute(map);
                        }
                        collector.a(map);
                        map.put("f", "c");
                        map.put("ctx", this.context);
                        map.put("cs", this.sessionId);
                        // Stored as a null value, so the key is present with no value.
                        map.put("aid", null);
                        map.put("view", this.view);
                        map.put("act", this.activity);
                        byte[] generateClickSignals = handle.a(map);
                        // The map is cleared only when the handle's b flag is set.
                        if (handle.b) {
                            map.clear();
                        }
                        signals = com.google.zxing.qrcode.encoder.c.a(generateClickSignals);
                    }
                    // A null encoding is reported under a separate event id and also becomes an
                    // empty string, so this branch never returns null.
                    if (signals == null) {
                        engine.d.b(dramerex.yk0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        signals = "";
                    }
                }
                return signals;
            }
        }
    }
}
