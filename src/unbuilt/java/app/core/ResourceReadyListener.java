/*
 * Callbacks for a Glide load: one when a resource is ready, with its data source and
 * first-resource flag, and one when the load fails.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceReadyListener {
    boolean onResourceReady(Object resource, Object model, LoadTarget target,
                            DataSource dataSource, boolean isFirstResource);
    void onLoadFailed(GlideException e, Object model, LoadTarget target);
}
