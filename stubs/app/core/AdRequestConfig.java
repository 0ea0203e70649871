// Stand-in for the ads SDK's native-ad view config: the layout to inflate and the ids of its parts.
package app.core;

/**
 * Stand-in for the ads SDK's native-ad view config: the layout to inflate and the ids of its parts.
 */
public final class AdRequestConfig {
    public final int layoutId;
    public int titleId;
    public int subtitleId;
    public int coverImageId;
    public int mediaViewId;
    public int iconId;
    public int ctaId;

    public AdRequestConfig(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Copy of a finished builder config. */
    public AdRequestConfig(AdRequestConfig source) {
        this.layoutId = source.layoutId;
        this.titleId = source.titleId;
        this.subtitleId = source.subtitleId;
        this.coverImageId = source.coverImageId;
        this.mediaViewId = source.mediaViewId;
        this.iconId = source.iconId;
        this.ctaId = source.ctaId;
    }
}
