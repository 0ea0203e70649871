/*
 * Holds a policy name with its raw config map as a value object, compared, hashed and printed by
 * both fields.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig {
    public final String policyName;
    public final Map rawConfigValue;

    public PolicyConfig(String str, Map map) {
        Checks.checkNotNull(str, "policyName");
        this.policyName = str;
        Checks.checkNotNull(map, "rawConfigValue");
        // The map is stored by reference, so later changes to the caller's map also change the
        // results of equals and hashCode.
        this.rawConfigValue = (Map) map;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof PolicyConfig) {
            PolicyConfig policyConfig = (PolicyConfig) obj;
            if (this.policyName.equals(policyConfig.policyName) && this.rawConfigValue.equals(policyConfig.rawConfigValue)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances always give equal
        // hash codes.
        return Arrays.hashCode(new Object[]{this.policyName, this.rawConfigValue});
    }

    @Override // java.lang.Object
    public final String toString() {
        com.google.zxing.qrcode.encoder.c helper = ToStringHelpers.of(this);
        helper.f(this.policyName, "policyName");
        helper.f(this.rawConfigValue, "rawConfigValue");
        return helper.toString();
    }
}
