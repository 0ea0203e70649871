package app.core;

public final class AdsWrapper extends dramerex.au0 {
    public AdsWrapper(dramerex.cu0 implementation) {
        super(implementation);
    }
}
