/*
 * Builds a dramerex.mi3 from new ur2, fh1, tu2 and s8 instances, passed in that order; each call
 * makes fresh ones.
 */
package app.core;

/** An ads SDK factory that R8 merged into ExploreModeComposableKt (moved here verbatim; the ads SDK's classes stay out). */
public abstract class AdsConfigDefaults {
    public static dramerex.mi3 createDefault() {
        return new dramerex.mi3(new dramerex.ur2(), new dramerex.fh1(), new dramerex.tu2(), new dramerex.s8());
    }
}
