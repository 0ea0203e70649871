/*
 * Supplies one of two lazily created values, chosen by the index fixed at construction: index 26
 * yields a new single-thread executor, and index 27 yields the focus strategy read from remote
 * config. An unsupported index is accepted by the constructor and fails only when invoke runs.
 */
package app.core;

import java.util.concurrent.Executors;

/**
 * CameraZoomController's lazy values (cases 26 and 27 of ConfigSupplier, moved here unchanged):
 * 26 the analysis executor, 27 the focus strategy.
 */
public final class CameraConfigSupplier implements Supplier {
    public final int caseIndex;

    public CameraConfigSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 26:
                // A new single-thread executor is created on every call; the caller owns it.
                return Executors.newSingleThreadExecutor();
            case 27:
                String focusStrategy = RemoteConfig.getString("focus_strategy");
                // Only a zero-length string counts as unset. A value made of blanks has length
                // above zero and is returned as is.
                if (focusStrategy.length() <= 0) {
                    z = false;
                } else {
                    z = true;
                }
                String focusValue = z ? focusStrategy : null;
                // An empty focus strategy falls back to "auto".
                return focusValue == null ? "auto" : focusValue;
            default:
                // Any index other than 26 or 27 throws, and the message carries the index.
                throw new IllegalArgumentException("case " + caseIndex);
        }
    }
}
