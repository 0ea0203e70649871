/*
 * Adapts a camera2 DynamicRangeProfiles object to the DynamicRange abstraction. Both queries fetch
 * long profile values from the platform object and pass them through toDynamicRanges, which maps
 * each value through a fixed lookup table. The capture-constraint query first converts the
 * requested range back into a profile and rejects ranges the device does not list.
 */
package app.core;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DynamicRangeSupport implements DynamicRangeProfilesProvider {

    public final DynamicRangeProfiles profiles;

    /**
     * The argument must be a DynamicRangeProfiles instance; anything else throws
     * ClassCastException during construction.
     */
    public DynamicRangeSupport(Object profiles) {
        this.profiles = (DynamicRangeProfiles) profiles;
    }

    /**
     * An empty input returns the shared empty set; otherwise each profile must have a table entry
     * or checkNotNull throws with the offending value. Profiles that map to the same range merge
     * into one element, and the caller gets a read-only set.
     */
    public static Set<DynamicRange> toDynamicRanges(Set<Long> dynamicRangeProfiles) {
        if (dynamicRangeProfiles.isEmpty()) {
            return Collections.emptySet();
        }

        Set<DynamicRange> dynamicRanges = new HashSet<>(dynamicRangeProfiles.size());
        for (long dynamicRangeProfile : dynamicRangeProfiles) {
            DynamicRange dynamicRange = (DynamicRange) DynamicRangeConversions.PROFILE_TO_RANGE.get(dynamicRangeProfile);
            Checks.checkNotNull(dynamicRange, "Dynamic range profile cannot be converted to a DynamicRange object: "
                    + dynamicRangeProfile);
            dynamicRanges.add(dynamicRange);
        }

        return Collections.unmodifiableSet(dynamicRanges);
    }

    @Override
    public final Set<DynamicRange> getSupportedDynamicRanges() {
        Set<Long> unknownDynamicRangeSpecs = profiles.getSupportedProfiles();
        return toDynamicRanges(unknownDynamicRangeSpecs);
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return profiles;
    }

    @Override
    public final Set<DynamicRange> getCaptureRequestConstraints(DynamicRange dynamicRange) {
        // A null profile means the range has no matching profile on this device, which makes
        // checkArgument fail with the range in its message.
        Long dynamicRangeProfile = DynamicRangeConversions.toProfile(dynamicRange, profiles);
        Checks.checkArgument("DynamicRange is not supported: " + dynamicRange, dynamicRangeProfile != null);

        Set<Long> unknownDynamicRangeSpecs =
                profiles.getProfileCaptureRequestConstraints(dynamicRangeProfile);

        return toDynamicRanges(unknownDynamicRangeSpecs);
    }
}
