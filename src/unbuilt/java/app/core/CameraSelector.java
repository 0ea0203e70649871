/*
 * Selects cameras by lens facing: a selector holds an ordered set of filters, each carrying a
 * lens-facing integer, with FRONT using 0 and BACK using 1. filterCameras narrows camera details
 * one filter at a time. selectCamera maps units to their details, filters them and returns the
 * first matching unit in set order. getLensFacing reports the one facing all filters agree on.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public static final CameraSelector FRONT;
    public static final CameraSelector BACK;
    /**
     * Insertion-ordered, so filters are applied in the order they were added.
     */
    public final LinkedHashSet filters;

    static {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(new ConfigHolder(0));
        FRONT = new CameraSelector(linkedHashSet);
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new ConfigHolder(1));
        BACK = new CameraSelector(linkedHashSet2);
    }

    public CameraSelector(LinkedHashSet linkedHashSet) {
        this.filters = linkedHashSet;
    }

    // Applies each lens filter in turn and keeps only cameras from the given list.
    public final ArrayList filterCameras(ArrayList arrayList) {
        // Works on a copy, so the caller's list is not changed.
        ArrayList remaining = new ArrayList(arrayList);
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ConfigHolder configHolder = (ConfigHolder) it.next();
            // Each pass reads a read-only view of the previous result and builds a fresh list of
            // the cameras that pass this filter.
            List snapshot = Collections.unmodifiableList(remaining);
            Object lensFacing = configHolder.value;
            configHolder.getClass();
            remaining = new ArrayList();
            Iterator it2 = snapshot.iterator();
            while (it2.hasNext()) {
                CameraDetails details = (CameraDetails) it2.next();
                ArgChecks.require("The camera info doesn't contain internal implementation.", details instanceof CameraDetails);
                // The filter value must be an Integer or the cast throws.
                if (details.getLensFacing() == ((Integer) lensFacing).intValue()) {
                    remaining.add(details);
                }
            }
        }
        // Keeps only entries still in the input list; with filters 0 and 1 together the result is
        // empty, since no camera passes both.
        remaining.retainAll(arrayList);
        return remaining;
    }

    /**
     * Returns null when there are no filters and throws when the filters hold different values,
     * for example 0 and 1.
     */
    public final Integer getLensFacing() {
        Integer num = null;
        for (ConfigHolder configHolder : (LinkedHashSet<ConfigHolder>) this.filters) {
            if (configHolder instanceof ConfigHolder) {
                Integer num2 = (Integer) configHolder.value;
                if (num == null) {
                    num = num2;
                } else if (!num.equals(num2)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return num;
    }

    public final CameraUnit selectCamera(LinkedHashSet linkedHashSet) {
        ArrayList arrayList = new ArrayList();
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(((CameraUnit) it.next()).getCameraDetails());
        }
        List matching = filterCameras(arrayList);
        LinkedHashSet candidates = new LinkedHashSet();
        for (CameraUnit camera : (LinkedHashSet<CameraUnit>) linkedHashSet) {
            // Matching relies on the details objects' equals, since contains compares them that
            // way.
            if (matching.contains(camera.getCameraDetails())) {
                candidates.add(camera);
            }
        }
        Iterator it2 = candidates.iterator();
        if (it2.hasNext()) {
            return (CameraUnit) it2.next();
        }
        // Also thrown for an empty input set or when no unit passes the filters.
        throw new IllegalArgumentException("No available camera can be found");
    }
}
