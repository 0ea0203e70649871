/*
 * Flow collector whose emit branch is chosen by kind. The three state slots hold different objects
 * for each kind. Kind 0 turns a Boolean flag and two form inputs into a Boolean stored in a value
 * holder. Any other kind hands a GenerateContentResponse, together with a collector and a list, to
 * a helper that may suspend.
 */
package app.core;

import com.google.firebase.ai.type.GenerateContentResponse;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedCollector implements ValueCollector {
    public final Object state3;
    public final Object state1;
    public final Object state2;
    /**
     * 0 selects the form branch. Every other value, negatives included, takes the default branch.
     */
    public final int kind;

    public CombinedCollector(int kind, Object state1, Object state2, Object state3) {
        this.kind = kind;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    @Override
    public final Object emit(Object value,
                             Continuation2 continuation) {
        switch (this.kind) {
            case 0: {
                Boolean shouldDisableButton;
                // Unboxing means a null value throws NullPointerException.
                boolean isInputBlank = (Boolean) value;
                FormInputs viewModel = (FormInputs) this.state2;
                ValueHolder valueHolder = (ValueHolder) this.state1;

                // A false flag stores false without reading the check function or either input.
                if (!isInputBlank) {

                    shouldDisableButton = false;

                } else {

                    // state3 must be a readable state holding a two-argument function. It is
                    // called with currentInput and the secondary input's current value, and its
                    // result must be a Boolean.
                    BinaryFunction checkFunction = (BinaryFunction) ((ReadableState) state3).getValue();

                    Object email = viewModel.currentInput();
                    Object password = ((MutableState2) viewModel.secondaryInput).getValue();

                    shouldDisableButton = (Boolean) checkFunction.invoke(email, password);
                }

                ((MutableValue) valueHolder).setValue(shouldDisableButton);

                // The form branch always completes without suspending.
                return UnitValue.INSTANCE;
            }

            default: {
                GenerateContentResponse response = (GenerateContentResponse) value;
                com.google.firebase.ai.b_2 manager = (com.google.firebase.ai.b_2) this.state1;
                ValueCollector originalCollector = (ValueCollector) this.state2;
                List structuredResponses = (List) this.state3;

                Object result = com.google.firebase.ai.b_2.a(manager, originalCollector, structuredResponses, response, continuation);

                // Returning the suspension marker unchanged makes the caller suspend. Any other
                // helper result is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
            }
        }
    }
}
