/*
 * Function whose result is fixed by the kind chosen at construction; the input is only cast, never
 * inspected.
 */
package app.core;

import java.util.List;

public final class ResultMapper implements Function2 {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Each kind returns a constant. Kinds 0, 1 and 5 return null, and 2 returns a status built
        // with STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED. Kind 3 returns false, 4 RESULT_UNKNOWN,
        // 7 RESULT_FAILURE_INVALID_RESPONSE, and any other kind RESULT_NOOP_NO_NEW_PROGRAM. The
        // casts throw ClassCastException on an input of another type.
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                return null;
            case 1:
                List list = (List) obj;
                return null;
            case 2:
                dramerex.jm2 input = (dramerex.jm2) obj;
                StatusBuilder builder = dramerex.yl0.s();
                builder.setStatus(dramerex.hc3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED);
                return (dramerex.yl0) builder.build();
            case 3:
                Throwable lookupError = (Throwable) obj;
                return Boolean.FALSE;
            case 4:
                Throwable updateError = (Throwable) obj;
                return dramerex.ym3.RESULT_UNKNOWN;
            case 5:
                Boolean flag = (Boolean) obj;
                return null;
            case 6:
                // Kind 6 ignores its input completely, with no cast.
                return dramerex.ym3.RESULT_UPDATED;
            case 7:
                dramerex.wm3 response = (dramerex.wm3) obj;
                return dramerex.ym3.RESULT_FAILURE_INVALID_RESPONSE;
            default:
                dramerex.xm3 noop = (dramerex.xm3) obj;
                return dramerex.ym3.RESULT_NOOP_NO_NEW_PROGRAM;
        }
    }
}
