package app.core;

public interface IntegerValueProperty extends StateHolder, WritableState {
	@Override
	default Object getValue() {
		var current = (SnapshotIntState) this;
		return current.getIntValue();
	}
	@Override
	default void setValue(Object newValue) {
		int intValue = ((Number) newValue).intValue();
		var current = (SnapshotIntState) this;
		current.setIntValue(intValue);
	}
}
