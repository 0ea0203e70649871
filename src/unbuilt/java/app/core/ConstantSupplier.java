/*
 * Supplies one fixed kind of value per instance through get, with the kind set once in the
 * constructor. Kinds 0, 2, 4, 5 and 6 build a new object on every call. Kinds 1 and 3 return
 * constants after reading dramerex.gq.a. Any other kind returns the device's Build.FINGERPRINT, so
 * repeated calls for a building kind give distinct objects.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.collect.ImmutableSet;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ConstantSupplier implements ValueProvider {
    /**
     * Selects the branch in get: values 0 through 6 each have their own branch, and anything else,
     * such as 7 or -1, falls through to the fingerprint.
     */
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // Kind 0 returns a fresh sv2 on each call, and kinds 4 and 5 do the same with v3 and
        // ProvidedObject.
        if (i == 0) {
            return new dramerex.sv2();
        }
        if (i == 1) {
            // Reading the field makes sure the SDK holder is initialised
            dramerex.hq config = dramerex.gq.a;
            // Returned as a boxed Integer, since get declares Object.
            return 300000000;
        }
        // Each of the four WeakReference fields a to d starts empty, so calling get on any of them
        // returns null until the field is replaced.
        if (i == 2) {
            dramerex.t02 refs = new dramerex.t02();
            refs.a = new WeakReference(null);
            refs.b = new WeakReference(null);
            refs.c = new WeakReference(null);
            refs.d = new WeakReference(null);
            return refs;
        }
        if (i == 3) {
            dramerex.hq config = dramerex.gq.a;
            // Returns a fixed String, and as with kind 1 the result does not depend on the config
            // read just before it.
            return "1.4.0";
        }
        if (i == 4) {
            return new dramerex.v3();
        }
        if (i == 5) {
            return new ProvidedObject();
        }
        // Builds sixteen v73 entries, each from two strings and zero to three Class arguments, and
        // returns them as a Guava ImmutableSet that is rebuilt on every call.
        if (i == 6) {
            dramerex.v73 v73Var = new dramerex.v73("wR2D10Xhd7AA6QN8obbV6bnwboYMhfn4dJdUcBEHzTV+bur/qJh3jt9MOYgb5vDn", "WAXQgXP0h6bZmwqISdWvILPB4MB4rx/XvC4l/Hdxir0=", Context.class);
            dramerex.v73 v73Var2 = new dramerex.v73("JnKlh6qRr9Q9w0ne7V+3ZmP88d0S4hOBZW6VJY9+TenJpQccO7Nfzmt8LyU8YTNl", "lY7HeDO3WqFVABSCibQAUaeQQmrbgI8tZ44V9b84yFY=");
            dramerex.v73 v73Var3 = new dramerex.v73("3SWPPciYi5aHoI1OBERhDipvlPpAtbhfeYDZhMqijRWqAxjBiv72prN8AzcVA5J9", "qGATBVAPmkb0JAtC4Xtn4NoYNJXa6DpCqKTMQapbRQ7=", NetworkCapabilities.class, Long.class, Long.class);
            dramerex.v73 v73Var4 = new dramerex.v73("hnBCwtuP5R5SJ5F4x4TxEurUH9ekxtbt0orp9iG05UpBiWU25w8Om1d8AQSEyroz", "BQCW4KS5fDtRyzxfbnwEpoFHbZHw6MRD/bYwqAr8s/O=", String.class);
            dramerex.v73 v73Var5 = new dramerex.v73("YogFlZs1RNid8jXejn6sh6rwte9QKE4YgqGrhuNwxPzA3TxHPCNCCaIcAYI8Ditv", "75WQ8ES934fay+nbt1cLemZRfpRLLKpYea3z9rNu2r9=", View.class, Activity.class);
            dramerex.v73 v73Var6 = new dramerex.v73("ktF+VSqkyodZ4tIducgfLzYxzdB5ofNGaymoDbvueLMrjNjMtHTNPm366Piu8CC0", "rXm9R0gBTUHduh38r/rV98JLnl4TdPu3aUnjFtquoyc=", DisplayMetrics.class, View.class);
            dramerex.v73 v73Var7 = new dramerex.v73("UGEehKvlkU4SDW4B4NE5sq9Y1SUhBYeK8lA7WvxibEr5oNTwuJn6DZSm7y2VXAMQ", "y8bIUgwiu+rGGWgVlLzktIdB+Ms5jIiuFgNAEdsQzeI=", Long[].class, Integer.class);
            dramerex.v73 v73Var8 = new dramerex.v73("WAUAhz2k/QWNP4dzFKOEkBF2UwrOirTUtp74DpjfC+Z1z8qTVjT5/vt9JmMfeN7e", "LRSvg6qV9YPz1X3n0+wpbaEZqpPsDphSAdJdHcHGltg=");
            dramerex.v73 v73Var9 = new dramerex.v73("4P/F1RcDzGo5UDXZnJw4RMFeX971efDML+7xgh52XcslPWh3smbCiPfsLz3h8Upc", "J8oapsE5KyWFFBPtOWkKQ2mD+NOHxkFD9IjL+qyYEP0=", Context.class, Integer.class);
            dramerex.v73 v73Var10 = new dramerex.v73("CE5tOv+A3M/hiYupoeeMea7pTAoLkqAWSIWorcc4Mn4bGBP7QNA+DiAmYsyGdi77", "zRuqYvyllHMHZUJ/EPl1E7kaCO145iOH7MbVT0Nbt24=", Integer.class, Context.class, Boolean.class);
            dramerex.v73 v73Var11 = new dramerex.v73("10DSDhAVErRfZUViHNZ7/Yd2azWfbszOmpJOzD8snScv3SJ7oCvr/zOn6iR/uXQN", "uNeEsVXjzuh0qdN4lD4MggDB7L9Y6WRajWnysv/LH4I=", Context.class);
            dramerex.v73 v73Var12 = new dramerex.v73("DuE5+y9p56NZeYfGLhoxt0vxV1yd8CTBwk0NIgcJ+5d3wkbDyqX/WPtxlfm0oyLY", "o1bzjIN6n+CUyG9pPZD3I5gMNg4pgPs6Q9EO/JousEA=", Context.class);
            dramerex.v73 v73Var13 = new dramerex.v73("uOrK1kTnXRTTSJW/YCZX3lyn8uXdJpJys2ygb8g3n+oFt80nTScn8URsSHrAIKla", "bIvSx3Gq9c4v1xFy65vEuq3pJRpdZ5Ra5bUyn86wRYE=", MotionEvent.class, DisplayMetrics.class);
            dramerex.v73 v73Var14 = new dramerex.v73("PWiojthJG8/WRgA+PUOqmqhrQ0WIHzDD01sltzf5IH2YkZjzf011wvIYbN8mOwRT", "aDgsekf14FKBle3V7IHtjDdBgqTx76akhtQx4u35MSk=", MotionEvent.class, DisplayMetrics.class);
            dramerex.v73 v73Var15 = new dramerex.v73("sAX/3/HOCTeahXhFfASNpd/c1hPgxO8Q5YUuIxnLYaEKGrUg4RvUMR7m2gTrRspl", "tw44Pm8L1hyUidMqnQUhLFu8E6wuFVyExTmoxz14Zrw=", List.class);
            dramerex.v73 v73Var16 = new dramerex.v73("vpmI11Nm9X1EmP5JvZKsAr2FaEWFXL6PMO1qU/K8O4XSD+FXy6xvefnQfwxIctFt", "RENHEwAsoA+ES41UT7TKxJylIRCcEJNxtvTLkTylLDs=", InputEvent.class, Context.class);
            // ImmutableSet.of keeps the listed order of the entries when the set is iterated.
            ImmutableSet<dramerex.v73> s = ImmutableSet.of(v73Var, v73Var2, v73Var3, v73Var4, v73Var5, v73Var6, v73Var7, v73Var8, v73Var9, v73Var10, v73Var11, v73Var12, v73Var13, v73Var14, v73Var15, v73Var16);
            ProviderChecks.requireNonNull(s);
            return s;
        }
        // Build.FINGERPRINT is a static platform field, so every call returns the same String.
        String str = Build.FINGERPRINT;
        ProviderChecks.requireNonNull(str);
        return str;
    }
}
