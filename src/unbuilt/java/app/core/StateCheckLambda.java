/*
 * Supplier over an animation state. Mode 0 reports whether the state is still changing, and any
 * other mode returns the state's value.
 */
package app.core;

public final class StateCheckLambda implements Supplier {
    public final int mode;

    public StateCheckLambda(AnimationState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                AnimationState state = this.state;

                boolean changing = false;
                // The result is false only when three things all hold: the target equals the
                // current state, the first record read through Bridge.readable has startTime
                // Long.MIN_VALUE, and seeking is false. For example, a settled target with no
                // start time but seeking true gives true.
                if (Intrinsics.areEqual(((MutableState2) state.targetState).getValue(), state.currentState())) {
                    RecordHolder records = state.records;
                    if (((TimedRecord) Bridge.readable((TimedRecord) records.firstRecord, records)).startTime == Long.MIN_VALUE) {
                        if (!((Boolean) ((MutableState2) state.seeking).getValue()).booleanValue()) {
                            changing = false;
                        } else {
                            changing = true;
                        }
                    } else {
                        changing = true;
                    }
                } else {
                    changing = true;
                }
                return changing;
            }
            default:
                return this.state.value();
        }
    }

    public final AnimationState state;
}
