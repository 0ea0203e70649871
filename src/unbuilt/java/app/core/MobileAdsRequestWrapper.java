package app.core;

/**
 * Wrapper that only forwards its source to the base class.
 */
public final class MobileAdsRequestWrapper extends dramerex.au0 {
    public MobileAdsRequestWrapper(dramerex.cu0 source) {
        super(source);
    }
}
