/*
 * Merges several camera session configs into one. Each applyConfig call folds one config's
 * template, frame-rate range, stabilization modes, tags, callbacks, outputs and options into the
 * shared capture builder and lists, and records a conflict by clearing valid instead of throwing.
 * build throws if any conflict was recorded; otherwise it copies and optionally sorts the outputs
 * and assembles the final SessionConfig, so all configs must be applied before build.
 */
package app.core;

import android.hardware.camera2.params.InputConfiguration;
import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionConfigBuilder extends BaseSessionConfigBuilder {

    public final OutputSortSetting sortSetting = new OutputSortSetting(3);
    /**
     * Starts true and is only ever set to false, so a single conflict makes every later build
     * throw.
     */
    public boolean valid = true;
    /**
     * Becomes true once any applied config has a template type other than -1.
     */
    public boolean sessionTypeSet = false;
    /**
     * Error listeners collected from applied configs; when non-empty, build attaches an
     * IndexedListener over this builder.
     */
    public final ArrayList callbacks;

    public SessionConfigBuilder() {
        this.callbacks = new ArrayList();
    }

    public final void applyConfig(SessionConfig sessionConfig) {
        CaptureConfig captureConfig = sessionConfig.repeatingCaptureConfig;
        int templateType = captureConfig.templateType;
        Config implementationOptions = captureConfig.implementationOptions;
        CaptureConfigBuilder captureBuilder = this.captureConfigBuilder;
        if (templateType != -1) {
            this.sessionTypeSet = true;
            int currentTemplate = captureBuilder.templateType;
            // Index comparison example: with priority [A, B], current B (index 1) and new A (index
            // 0), 0 < 1 keeps B. A type missing from the list has index -1, so a missing new type
            // never displaces a listed current one.
            List priority = SessionConfig.TEMPLATE_PRIORITY;
            // Keep whichever template type ranks later in the priority list.
            captureBuilder.templateType = priority.indexOf(Integer.valueOf(templateType)) < priority.indexOf(Integer.valueOf(currentTemplate)) ? currentTemplate : templateType;
        }
        ConfigOption rangeOption = CaptureConfig.EXPECTED_FRAME_RATE_RANGE;
        Range range = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
        // A config without the option throws IllegalArgumentException here, which leaves the range
        // unspecified.
        try {
            range = (Range) implementationOptions.retrieveOption(rangeOption);
        } catch (IllegalArgumentException ignored) {
        }
        range.getClass();
        Range unspecified = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
        // Frame-rate merge: an unspecified incoming range changes nothing, an unset builder range
        // takes the incoming one, and two different set ranges, such as [30, 30] and [15, 30],
        // mark the builder invalid.
        if (!range.equals(unspecified)) {
            ConfigOption builderRangeOption = CaptureConfig.EXPECTED_FRAME_RATE_RANGE;
            Config builderOptions = ((MutableOptionsBundle) captureBuilder.mutableOptions);
            builderOptions.getClass();
            Range builderRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            try {
                builderRange = (Range) builderOptions.retrieveOption(builderRangeOption);
            } catch (IllegalArgumentException ignored) {
            }
            if (builderRange.equals(unspecified)) {
                ConfigOption insertOption = CaptureConfig.EXPECTED_FRAME_RATE_RANGE;
                ((MutableOptionsBundle) captureBuilder.mutableOptions).insertOption(insertOption, range);
            } else {
                ConfigOption existingOption = CaptureConfig.EXPECTED_FRAME_RATE_RANGE;
                Object existingRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                Config existingOptions = (MutableOptionsBundle) captureBuilder.mutableOptions;
                existingOptions.getClass();
                try {
                    existingRange = existingOptions.retrieveOption(existingOption);
                } catch (IllegalArgumentException ignored) {
                }
                if (!((Range) existingRange).equals(range)) {
                    this.valid = false;
                    Logger.log(3, "ValidatingBuilder");
                }
            }
        }
        // A mode of 0 is not copied, so a later config with 0 keeps the mode an earlier config
        // set.
        int previewMode = captureConfig.getPreviewStabilizationMode();
        if (previewMode != 0) {
            captureBuilder.getClass();
            if (previewMode != 0) {
                ((MutableOptionsBundle) captureBuilder.mutableOptions).insertOption(UseCaseConfig.PREVIEW_STABILIZATION_MODE, Integer.valueOf(previewMode));
            }
        }
        int videoMode = captureConfig.getVideoStabilizationMode();
        if (videoMode != 0) {
            captureBuilder.getClass();
            if (videoMode != 0) {
                ((MutableOptionsBundle) captureBuilder.mutableOptions).insertOption(UseCaseConfig.VIDEO_STABILIZATION_MODE, Integer.valueOf(videoMode));
            }
        }
        TagBundle tagBundle = captureConfig.tagBundle;
        TagBundle builderTags = (MutableTagBundle) captureBuilder.mutableTagBundle;
        Set surfaces = (HashSet) captureBuilder.surfaces;
        // Tags are merged with Map.putAll, so a key seen again takes the later config's value.
        builderTags.tagMap.putAll((Map) tagBundle.tagMap);
        this.deviceStateCallbacks.addAll(sessionConfig.deviceStateCallbacks);
        this.sessionStateCallbacks.addAll(sessionConfig.sessionStateCallbacks);
        captureBuilder.addCameraCaptureCallbacks(captureConfig.cameraCaptureCallbacks);
        this.cameraCaptureCallbacks.addAll(sessionConfig.cameraCaptureCallbacks);
        ErrorListener errorListener = sessionConfig.errorListener;
        if (errorListener != null) {
            this.callbacks.add(errorListener);
        }
        // A null input configuration leaves any earlier one in place.
        InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
        if (inputConfiguration != null) {
            this.inputConfiguration = inputConfiguration;
        }
        // outputs is a set, so an output config already added is not duplicated.
        ArrayList configs = sessionConfig.outputConfigs;
        Set outputs = this.outputConfigs;
        outputs.addAll(configs);
        List unmodifiableList = Collections.unmodifiableList(captureConfig.surfaces);
        surfaces.addAll(unmodifiableList);
        // Every surface of the capture config must belong to one of the output configs.
        ArrayList knownSurfaces = new ArrayList();
        // The check compares the surfaces gathered from all configs so far against every output's
        // main and shared surfaces. Example: if a capture config names surface S and no output
        // config holds S, the builder becomes invalid.
        for (OutputConfig outputConfig : (Set<OutputConfig>) outputs) {
            knownSurfaces.add(outputConfig.surface);
            for (DeferrableSurfaceRef deferrableSurfaceRef : (List<DeferrableSurfaceRef>) outputConfig.sharedSurfaces) {
                knownSurfaces.add(deferrableSurfaceRef);
            }
        }
        if (!knownSurfaces.containsAll(surfaces)) {
            Logger.log(3, "ValidatingBuilder");
            this.valid = false;
        }
        // The first non-null postview config is kept; the same instance again is accepted, while a
        // different instance, compared by reference, marks the builder invalid.
        OutputConfig postviewConfig = sessionConfig.postviewOutputConfig;
        if (postviewConfig != null) {
            OutputConfig currentPostview = this.postviewOutputConfig;
            if (currentPostview != postviewConfig && currentPostview != null) {
                Logger.log(3, "ValidatingBuilder");
                this.valid = false;
            } else {
                this.postviewOutputConfig = postviewConfig;
            }
        }
        captureBuilder.addImplementationOptions(implementationOptions);
    }

    public final SessionConfig build() {
        if (!valid) {
            throw new IllegalArgumentException("Unsupported session configuration combination");
        }
        // Sorting a copied list leaves outputConfigs untouched; sorting happens only when
        // sortSetting.enabled is true.
        ArrayList arrayList = new ArrayList(outputConfigs);
        OutputSortSetting sorter = this.sortSetting;
        if (sorter.enabled) {
            Collections.sort(arrayList, new IndexedComparator(sorter, 6));
        }
        IndexedListener callback = !this.callbacks.isEmpty() ? new IndexedListener(this, 4) : null;
        // Callback lists are copied, so later changes to this builder do not reach the returned
        // config.
        return new SessionConfig(arrayList, new ArrayList(this.deviceStateCallbacks), new ArrayList(this.sessionStateCallbacks), new ArrayList(this.cameraCaptureCallbacks), this.captureConfigBuilder.build(), callback, this.inputConfiguration, this.postviewOutputConfig);
    }
}
