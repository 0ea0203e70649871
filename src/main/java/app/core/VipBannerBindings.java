/*
 * An immutable holder for the nine views of the premium banner; each field is assigned once from
 * the constructor argument of the same name.
 */
package app.core;

import android.view.View;

/**
 * Views of the premium banner (res/layout/vip_banner_layout.xml), bound by VipBannerView.
 */
public final class VipBannerBindings {
    public final View background;
    public final View crown;
    public final View fiftyOff;
    public final View goGet;
    public final View offerDescLayout;
    public final View offerExpire;
    public final View star1;
    public final View star2;
    public final View welcomeDesc;

    /**
     * All arguments are positional and typed View, so swapping two of them still compiles but
     * binds the wrong views.
     */
    public VipBannerBindings(View background, View crown, View fiftyOff, View goGet, View offerDescLayout,
                             View offerExpire, View star1, View star2, View welcomeDesc) {
        this.background = background;
        this.crown = crown;
        this.fiftyOff = fiftyOff;
        this.goGet = goGet;
        this.offerDescLayout = offerDescLayout;
        this.offerExpire = offerExpire;
        this.star1 = star1;
        this.star2 = star2;
        this.welcomeDesc = welcomeDesc;
    }
}
