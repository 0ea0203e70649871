/*
 * Passes values to a delegate collector, picking behavior by mode. Mode 0 sends the value on as a
 * FlowEvent. Every other mode sends only the response's non-null text. In all modes, a suspension
 * from the delegate is returned as is, and any other outcome becomes Unit.
 */
package app.core;

import com.google.firebase.ai.type.GenerateContentResponse;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResponseTextCollector implements ValueCollector {
	public final ValueCollector delegate;

	public ResponseTextCollector(ValueCollector valueCollector, int i) {
		this.mode = i;
		this.delegate = valueCollector;
	}

	@Override
	public final Object emit(Object value, Continuation2 continuation) {
		switch (mode) {
			case 0:
				Object emit = delegate.emit((FlowEvent) value, continuation);
				// The suspension marker must go back unchanged so the caller suspends; any other
				// result from the delegate becomes Unit.
				if (emit != CoroutineSingletons.COROUTINE_SUSPENDED) {
					emit = Unit.INSTANCE;
				}
				return emit;

			case 1:
				String text = ((GenerateContentResponse) value).getText();
				// A response with null text emits nothing and still returns Unit.
				if (text != null) {
					Object emit2 = delegate.emit(text, continuation);
					if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
						return emit2;
					}
				}
				return Unit.INSTANCE;

			default:
				String text2 = ((GenerateContentResponse) value).getText();
				if (text2 != null) {
					Object emit3 = delegate.emit(text2, continuation);
					if (emit3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
						return emit3;
					}
				}
				return Unit.INSTANCE;
		}
	}

	public final int mode;
}
