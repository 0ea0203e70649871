/*
 * Mutable holder of public fields that describe how an engine builder was set up. Callers fill the
 * fields in directly.
 */
package app.core;

import org.chromium.net.impl.CronetLogger$CronetEngineBuilderInitializedInfo$Author;
import org.chromium.net.impl.CronetLogger$CronetSource;

public final class CronetEngineBuilderInfo {
    public CronetLogger$CronetEngineBuilderInitializedInfo$Author author;
    public Boolean enabled;
    public EngineConfig fallbackConfig;
    public int featureFlags;
    public EngineConfig primaryConfig;
    public int retryCount;
    public CronetLogger$CronetSource source;
    public long timestamp;

    public CronetEngineBuilderInfo() {
        super();
        // featureFlags starts at -1 rather than 0, and source starts at the unspecified constant.
        // Every other field keeps the Java default of null, false or 0.
        this.featureFlags = -1;
        this.source = CronetLogger$CronetSource.CRONET_SOURCE_UNSPECIFIED;
    }
}
