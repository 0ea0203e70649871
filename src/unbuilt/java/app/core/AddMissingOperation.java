/*
 * Builds a new array field value that keeps every existing element and appends each given element
 * not already present, comparing with ExtensionUtils.valuesEqual. For example, current [1, 2] with
 * elements [2, 3] yields [1, 2, 3].
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class AddMissingOperation extends SetOperationBase {
    public AddMissingOperation(OperationOptions serverTimestampBehavior) {
        super(serverTimestampBehavior);
    }

    @Override
    public final FieldValue d(FieldValue currentValue) {
        ListBuilder builder;
        // A current value that is not an array is discarded, and the result starts from an empty
        // list.
        if (ExtensionUtils.isArray(currentValue)) {
            builder = (ListBuilder) currentValue.getArrayValue().toBuilder();
        } else {
            builder = ListMessage.newBuilder();
        }
        // Each element is checked by a linear scan of the values so far, so the cost grows with
        // the existing size times the element count.
        for (FieldValue element : (List<FieldValue>) this.elements) {
            Iterator it = builder.getValues().iterator();
            boolean found = false;
            while (it.hasNext()) {
                if (ExtensionUtils.valuesEqual((FieldValue) it.next(), element)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                builder.copyOnWrite();
                ListMessage.addValue((ListMessage) builder.instance, element);
            }
        }
        FieldValueBuilder valueBuilder = FieldValue.newBuilder();
        valueBuilder.setArrayValue(builder);
        return (FieldValue) valueBuilder.build();
    }
}
