/*
 * Final subclass that only forwards its base configuration to the au0 superclass constructor.
 */
package app.core;

public final class AdsWrapper3 extends dramerex.au0 {
    public AdsWrapper3(dramerex.cu0 adsBaseConfig) {
        super(adsBaseConfig);
    }
}
