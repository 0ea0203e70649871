/*
 * A name/value pair whose equality ignores letter case in both parts. hashCode lower-cases both
 * with Locale.ROOT, so pairs that are equal also hash equally. Both parts must be non-null at
 * construction.
 */
package app.core;

import java.util.Locale;

/**
 * A single header value parameter.
 */
public final class HeaderValueParam {
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof HeaderValueParam) {
            HeaderValueParam other = (HeaderValueParam) o;
            if (StringComparisons.equals(other.name, name, true) && StringComparisons.equals(other.value, value, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result is value hash + 32 × name hash, since hashCode*31 + hashCode is 32 times it.
     * Example: name hash 1 and value hash 2 give 2 + 31 + 1 = 34.
     */
    @Override
    public final int hashCode() {
        Locale locale = Locale.ROOT;
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        int hashCode = lowerName.hashCode();
        String lowerValue = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerValue, "toLowerCase(...)");
        return lowerValue.hashCode() + hashCode * 31 + hashCode;
    }

    @Override
    public final String toString() {
        // The text always ends with escapeValue=false; there is no field behind it.
        return HashUtils.appendTail(new StringBuilder("HeaderValueParam(name=").append(name).append(", value="), value,
                ", escapeValue=false)");
    }
}
