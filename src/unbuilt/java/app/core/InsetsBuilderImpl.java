/*
 * Builds InsetsCompat by forwarding each inset type to a platform WindowInsets.Builder and
 * converting InsetValues to platform insets on the way. The builder is seeded from existing insets
 * when they convert to platform WindowInsets; otherwise it starts empty.
 */
package app.core;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        this.builder = PlatformApiHelper.newInsetsBuilder();
    }

    public InsetsBuilderImpl(InsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // toWindowInsets can return null; in that case the existing insets are not copied and an
        // empty builder is used.
        this.builder = platformInsets != null ? PlatformApiHelper.newInsetsBuilder(platformInsets) : PlatformApiHelper.newInsetsBuilder();
    }

    @Override // app.core.InsetsBuilderBase
    public InsetsCompat build() {
        // applyInsetTypes runs before build so that values held in the base class reach the
        // platform builder first; the insetTypes array is then stored as overridden insets on the
        // result.
        applyInsetTypes();
        InsetsCompat insets = InsetsCompat.wrap(null, this.builder.build());
        InsetValues[] insetTypes = this.insetTypes;
        insets.impl.setOverriddenInsets(insetTypes);
        return insets;
    }

    @Override // app.core.InsetsBuilderBase
    public void setSystemWindowInsets(InsetValues insets) {
        PlatformApiHelper.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override // app.core.InsetsBuilderBase
    public void setStableInsets(InsetValues insets) {
        PlatformApiHelper.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override // app.core.InsetsBuilderBase
    public void setSystemGestureInsets(InsetValues insets) {
        PlatformApiHelper.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override // app.core.InsetsBuilderBase
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        PlatformApiHelper.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override // app.core.InsetsBuilderBase
    public void setTappableElementInsets(InsetValues insets) {
        PlatformApiHelper.setTappableElementInsets(this.builder, insets.toPlatformInsets());
    }
}
