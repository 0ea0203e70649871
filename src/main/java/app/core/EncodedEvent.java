/*
 * Value object that pairs a payload with a Priority and an optional ProductData, with field-wise
 * equality and hashing, plus factories for the default and very-low priorities.
 */
package app.core;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class EncodedEvent {
    public final ProductData productData;
    public final Object payload;
    public final Priority priority;

    public EncodedEvent(Object obj, Priority priority, ProductData productData) {
        // Only the payload is null-checked here; a null payload throws NullPointerException with
        // message "Null payload".
        if (obj != null) {
            this.payload = obj;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedEvent) {
            EncodedEvent other = (EncodedEvent) obj;
            ProductData context = other.productData;
            // productData is compared null-safely because both factories leave it null.
            return this.payload.equals(other.payload) && this.priority.equals(other.priority) && (this.productData == null ? context == null : this.productData.equals(context));
        }
        return false;
    }

    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash; a null
        // productData contributes 0, which matches the null handling in equals.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        return (hash ^ (this.productData == null ? 0 : this.productData.hashCode())) * 1000003;
    }

    public final String toString() {
        // The code and eventContext entries always print as null.
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + null + "}";
    }


    public static EncodedEvent ofDefault(Object obj) {
        return new EncodedEvent(obj, Priority.DEFAULT, null);
    }

    public static EncodedEvent ofVeryLow(Object obj) {
        return new EncodedEvent(obj, Priority.VERY_LOW, null);
    }
}
