/*
 * Holds two fixed Play services Feature entries named register and unregister, plus helpers over
 * SerialTypeDescriptor. computeHash folds a descriptor's serial name, its type parameters, and its
 * elements' serial names and kinds into one 31-based hash. describe builds text from the serial
 * name and the element indices.
 */
package app.core;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public abstract class TypeHashing {
    public static final Feature REGISTER_FEATURE;
    public static final Feature[] FEATURES;

    static {
        Feature feature = new Feature("register", -1, 1L, true);
        REGISTER_FEATURE = feature;
        FEATURES = new Feature[]{feature, new Feature("unregister", -1, 1L, true)};
    }

    public static final int computeHash(SerialTypeDescriptor descriptor, SerialTypeDescriptor[] typeParams) {
        Intrinsics.checkNotNullParameter(typeParams, "typeParams");
        // Seeds the hash with the serial name and with the array hash of typeParams, which depends
        // on their order.
        int baseHash = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (true) {
            if (!(remaining > 0)) {
                break;
            }
            int total = descriptor.getElementsCount();
            int next = remaining - 1;
            // total - remaining counts up from 0, so elements are visited in index order even
            // though the counter runs down; with 3 elements, the indices are 0, 1 and 2.
            SerialTypeDescriptor element = descriptor.getElementDescriptor(total - remaining);
            String name = element.getSerialName();
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
            remaining = next;
        }
        int kindsRemaining = descriptor.getElementsCount();
        int kindsHash = 1;
        while (true) {
            if (!(kindsRemaining > 0)) {
                // With no elements, both partial hashes stay 1, giving (baseHash * 31 + 1) * 31 +
                // 1.
                return (baseHash * 31 + namesHash) * 31 + kindsHash;
            }
            int total = descriptor.getElementsCount();
            int next = kindsRemaining - 1;
            DescriptorKind kind = descriptor.getElementDescriptor(total - kindsRemaining).getKind();
            kindsHash = (kindsHash * 31) + (kind != null ? kind.hashCode() : 0);
            kindsRemaining = next;
        }
    }

    public static final String describe(SerialTypeDescriptor descriptor) {
        // Passes MathUtils2.range(0, elementsCount), the separator ", ", the prefix serialName +
        // "(" and the suffix ")" to a_2.B, together with an IndexedFunction over the descriptor.
        return kotlin.collections.a_2.B(MathUtils2.range(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", 0, new IndexedFunction(descriptor, 14), 24);
    }
}
