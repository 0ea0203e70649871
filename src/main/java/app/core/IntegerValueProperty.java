/*
 * Maps the boxed getValue and setValue of Compose State and MutableState onto the int accessors of
 * MutableIntState, so an implementer must also be a MutableIntState.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public interface IntegerValueProperty extends State, MutableState {
	@Override
	default Object getValue() {
		var current = (MutableIntState) this;
		return current.getIntValue();
	}
	@Override
	default void setValue(Object newValue) {
		// Any Number is narrowed, so 2.9 stores 2; a value that is not a Number throws
		// ClassCastException.
		int intValue = ((Number) newValue).intValue();
		var current = (MutableIntState) this;
		current.setIntValue(intValue);
	}
}
