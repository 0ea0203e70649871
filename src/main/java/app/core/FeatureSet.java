/*
 * Immutable value of two strings and a raw set, compared and hashed over all three fields.
 */
package app.core;

import java.util.Objects;
import java.util.Set;

public final class FeatureSet {
        public final String primary;
        public final String secondary;
        public final Set values;

        public FeatureSet(String primary, String secondary, Set values) {
            this.primary = primary;
            this.secondary = secondary;
            this.values = values;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof FeatureSet)) {
                return false;
            }
            // Objects.equals lets any field be null, and the sets compare by their own equals, so
            // for standard sets only membership counts, not order.
            return Objects.equals(this.primary, ((FeatureSet)other).primary) && Objects.equals(this.secondary, ((FeatureSet)other).secondary) && Objects.equals(this.values, ((FeatureSet)other).values);
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields that equals compares, so equal instances get equal
            // hashes.
            return Objects.hash(new Object[]{this.primary, this.secondary, this.values});
        }
    }
