/*
 * Pairs a ModelLoader with a static HashMap cache shared by every instance; the constructor keeps
 * the loader and then runs RuntimeChecks.ensureReady.
 */
package app.core;

import java.util.HashMap;

public final class CustomModelRegistry {
    public static final HashMap loaderCache;
    public final ModelLoader loader;

    static {
        new LogTag("CustomModelLoader", "");
        loaderCache = new HashMap();
    }

    public CustomModelRegistry(ModelSource source, ModelLoader loader) {
        super();
        this.loader = loader;
        RuntimeChecks.ensureReady();
    }
}
