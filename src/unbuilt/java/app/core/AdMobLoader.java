/*
 * Adapts the Google Mobile Ads SDK to the app's AdAdapter contract in two modes chosen by kind: 0
 * drives a native ad, and the other branches drive an app-open ad. load stores the callback,
 * optionally registers test devices, builds a request, assembles an SDK loader from the SDK
 * component's providers and queues it, then calls onLoadStarted. For native ads, createView
 * inflates the configured layout, fills it from the loaded ad, wraps it in a NativeAdView and
 * binds the ad. For app-open ads, present posts a ShowTask, and showAd drives the ad held in the
 * static currentAd, which all instances share along with isShowing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration$MaxAdContentRating;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration$PublisherPrivacyPersonalizationState;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration$TagForChildDirectedTreatment;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration$TagForUnderAgeOfConsent;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeAdType;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

public final class AdMobLoader extends AdAdapter {
    /**
     * Shared by all instances; showAd does nothing while this is true.
     */
    public static boolean isShowing = false;
    /**
     * App-open ad shared across instances. When it is non-null, the app-open load path posts a
     * ShowTask instead of sending a new request, and showAd casts it to dramerex.ah to show it.
     */
    public static CurrentAd currentAd = null;
    /**
     * 0 selects the native-ad branches. Any other value selects the app-open branches, except in
     * onShowFailed and showAd, which act only for 1.
     */
    public final int kind;
    /**
     * For kind 0 this holds the loaded native ad and is read by casting it to dramerex.bu1. On the
     * app-open load path it is cast to Context for the test-device lookup instead.
     */
    public Object ad;

    public AdMobLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void destroy() {
        switch (kind) {
            case 0:
                // Releases the native ad if one was loaded. Other kinds have nothing to release
                // here.
                dramerex.yu ad = (dramerex.bu1) this.ad;
                if (ad != null) {
                    ad.destroy();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final String getFormat() {
        // Format tag for this adapter: "adm" for native and "ab_open" for every other kind.
        switch (kind) {
            case 0:
                return "adm";
            default:
                return "ab_open";
        }
    }

    @Override
    public View createView(Context context, AdRequestConfig adRequestConfig) {
        switch (kind) {
            case 0: {
                // The result is null when inflation yields no view. Otherwise it is the
                // NativeAdView that wraps the inflated layout, returned through the reused layout
                // variable.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                int layoutId = adRequestConfig.layoutId;
                MediaView mediaView = null;
                FrameLayout layout = null;
                View inflated = layoutInflater.inflate(layoutId, null);
                NativeAdView nativeAdView = new NativeAdView(context);
                if (inflated != null) {
                    // Each id from adRequestConfig is looked up in the inflated layout, and a view
                    // that is not found is skipped. Because of this, a layout may leave out the
                    // headline, body, call-to-action, icon or media view.
                    ImageView imageView = (ImageView) inflated.findViewById(adRequestConfig.iconId);
                    TextView textView = (TextView) inflated.findViewById(adRequestConfig.headlineId);
                    if (textView != null) {
                        // Headline text comes from getHeadline, which reads field d and therefore
                        // needs this.ad loaded.
                        textView.setText(getHeadline());
                    }
                    TextView textView2 = (TextView) inflated.findViewById(adRequestConfig.bodyId);
                    if (textView2 != null) {
                        dramerex.bu1 nativeAd = (dramerex.bu1) this.ad;
                        String body;
                        // Body text is field f, or null when no ad is loaded.
                        if (nativeAd == null || (body = nativeAd.f) == null) {
                            body = null;
                        }
                        textView2.setText(body);
                    }
                    TextView textView3 = (TextView) inflated.findViewById(adRequestConfig.ctaId);
                    if (textView3 != null) {
                        // Needs this.ad loaded, because the call-to-action text is read from field
                        // g directly.
                        String callToAction = ((dramerex.bu1) this.ad).g;
                        textView3.setText(callToAction != null ? callToAction.toString() : null);
                    }
                    // Media slot: a MediaView found here is used directly. An ImageView found here
                    // is only remembered so that it can be hidden once a MediaView is found. Any
                    // other view leaves both empty.
                    View viewFindViewById = inflated.findViewById(adRequestConfig.mediaId);
                    ImageView mediaImageView;
                    if (viewFindViewById instanceof MediaView) {
                        mediaView = (MediaView) viewFindViewById;
                        mediaImageView = null;
                        layout = mediaView;
                    } else if (viewFindViewById instanceof ImageView) {
                        mediaImageView = (ImageView) viewFindViewById;
                    } else {
                        mediaImageView = null;
                    }
                    // When the media slot held no MediaView, fallbackMediaId is tried, with -1
                    // meaning none, and the result is cast to MediaView. Example: mediaId finds an
                    // ImageView and fallbackMediaId finds a MediaView, so below the MediaView
                    // becomes visible and the ImageView becomes GONE.
                    if (layout == null) {
                        int fallbackMediaId = adRequestConfig.fallbackMediaId;
                        if (fallbackMediaId != -1) {
                            mediaView = (MediaView) inflated.findViewById(fallbackMediaId);
                            layout = mediaView;
                        }
                    }
                    if (layout != null) {
                        // Child views added to or removed from the media container are reported to
                        // HierarchyChangeListener.
                        layout.setOnHierarchyChangeListener(new HierarchyChangeListener());
                    }
                    // Registers the views found above, any of which may be null, as the wrapper's
                    // asset views.
                    nativeAdView.setCallToActionView(textView3);
                    nativeAdView.setHeadlineView(textView);
                    nativeAdView.setBodyView(textView2);
                    if (layout != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so the MediaView is shown and the
                        // plain ImageView, if any, is hidden.
                        layout.setVisibility(0);
                        if (mediaImageView != null) {
                            mediaImageView.setVisibility(8);
                        }
                    }
                    if (imageView != null) {
                        nativeAdView.setIconView(imageView);
                        dramerex.bu1 nativeAd = (dramerex.bu1) this.ad;
                        // Icon choice: field m's drawable when m is present. Otherwise field e's
                        // drawable, center-cropped to fill the icon. When neither is present, the
                        // icon view is hidden and a warning is logged.
                        if (nativeAd.m == null) {
                            if (nativeAd.e == null) {
                                nativeAdView.getIconView().setVisibility(8);
                                IoLog.warn("No icons and images for this ad");
                            } else {
                                // Fall back to the main image as icon
                                ((ImageView) nativeAdView.getIconView()).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ((ImageView) nativeAdView.getIconView())
                                        .setImageDrawable((Drawable) ((dramerex.bu1) this.ad).e.primary);
                                nativeAdView.getIconView().setVisibility(0);
                                IoLog.warn("No icons for this ad");
                            }
                        } else {
                            ((ImageView) nativeAdView.getIconView())
                                    .setImageDrawable((Drawable) ((dramerex.bu1) this.ad).m.primary);
                            nativeAdView.getIconView().setVisibility(0);
                        }
                    }
                    // The adapter keeps the inflated layout, not the NativeAdView wrapper, as its
                    // ad view.
                    super.setAdView(inflated);
                    // -1 is MATCH_PARENT in both directions, so the wrapper fills its parent.
                    ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    IoLog.info("admob:" + inflated.toString());
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) inflated.getLayoutParams();
                    // This runs only when the inflated view already carries layout params. Its
                    // margins are copied to the wrapper and then zeroed on the inflated view, so
                    // they apply once. Example: a 16px top margin ends up on the NativeAdView, and
                    // the inner layout sits flush inside it.
                    if (marginLayoutParams != null) {
                        // Move the inflated view's margins onto the wrapping ad view
                        layoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                        nativeAdView.setLayoutParams(layoutParams);
                        marginLayoutParams.setMargins(0, 0, 0, 0);
                    }
                    // Binding happens after the layout is added to the wrapper. mediaView may be
                    // null when neither the media slot nor the fallback held a MediaView.
                    nativeAdView.addView(inflated);
                    nativeAdView.b((dramerex.bu1) this.ad, mediaView);
                    layout = nativeAdView;
                }
                return layout;
            }
            default:
                // Other kinds use the base adapter's view.
                return super.createView(context, adRequestConfig);
        }
    }

    @Override
    public String getIconUrl() {
        switch (kind) {
            case 0: {
                // Returns field e's secondary value, cast to Uri, as a string. Returns null when e
                // is null. Needs this.ad loaded.
                TaggedHolder2 taggedHolder2 = ((dramerex.bu1) this.ad).e;
                return taggedHolder2 != null ? ((Uri) taggedHolder2.secondary).toString() : null;
            }
            default:
                return super.getIconUrl();
        }
    }

    @Override
    public String getImageUrl() {
        switch (kind) {
            case 0: {
                dramerex.bu1 nativeAd = (dramerex.bu1) this.ad;
                if (nativeAd != null) {
                    // Returns field m's secondary value, cast to Uri, as a string. Returns null
                    // when no ad is loaded or m is null.
                    TaggedHolder2 taggedHolder2 = nativeAd.m;
                    if (taggedHolder2 != null) {
                        return ((Uri) taggedHolder2.secondary).toString();
                    }
                }
                return null;
            }
            default:
                return super.getImageUrl();
        }
    }

    @Override
    public String getExtra() {
        switch (kind) {
            case 0:
                // The native branch supplies no extra string.
                return null;
            default:
                return super.getExtra();
        }
    }

    @Override
    public String getHeadline() {
        switch (kind) {
            case 0: {
                // Headline is field d of the loaded ad, as a string, or null when d is null.
                String headline = ((dramerex.bu1) this.ad).d;
                return headline != null ? headline.toString() : null;
            }
            default:
                return super.getHeadline();
        }
    }

    @Override
    public final void load(Context context, AdLoadCallback adLoadCallback) {
        // Both branches store the callback on the adapter before any request is built or queued.
        int kind = this.kind;
        // source is used only as one of the providers for the loader graphs built below.
        ProviderSource source = DefaultProviders.SOURCE;
        switch (kind) {
            case 0: {
                this.loadCallback = adLoadCallback;
                RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder(true, false, false);
                // Runs only when RectKt.enabled and registers test devices. The list starts with a
                // fixed ID, is cleared, then receives this device's ID from AdManager and the
                // fixed ID again, so it ends as [device ID, fixed ID]. Only the rating, that list
                // and the personalization state go into RequestSettings, which is stored in
                // AdsRequestState and logged.
                if (RectKt.enabled) {
                    List listAsList = Arrays.asList(new String[]{AdManager.getTestDeviceId(context)});
                    IoLog.info("Admob add test device: " + listAsList);
                    RequestConfiguration$TagForChildDirectedTreatment treatment = RequestConfiguration$TagForChildDirectedTreatment.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
                    RequestConfiguration$TagForUnderAgeOfConsent consent = RequestConfiguration$TagForUnderAgeOfConsent.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
                    RequestConfiguration$MaxAdContentRating rating = RequestConfiguration$MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                    ArrayList testDeviceIds = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"});
                    RequestConfiguration$PublisherPrivacyPersonalizationState state = RequestConfiguration$PublisherPrivacyPersonalizationState.DEFAULT;
                    Intrinsics.checkNotNull(listAsList, "testDeviceIds");
                    testDeviceIds.clear();
                    testDeviceIds.addAll(listAsList);
                    testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    AdsRequestState.setState(new RequestSettings(rating, testDeviceIds, state));
                    IoLog.info("Admob test devices: " + AdsRequestState.getState().testDeviceIds);
                }
                // Native request: adUnitId must be non-null or checkNotNull throws. Only NATIVE is
                // requested, AdChoices sits top right, the media aspect ratio is UNKNOWN, and the
                // other sets, maps, bundle and lists start empty.
                String str = this.adUnitId;
                List listSingletonList = Collections.singletonList(NativeAd$NativeAdType.NATIVE);
                Intrinsics.checkNotNull(str, "adUnitId");
                Intrinsics.checkNotNull(listSingletonList, "nativeAdTypes");
                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                Bundle bundle = new Bundle();
                HashSet hashSet = new HashSet<>();
                HashSet hashSet2 = new HashSet<>();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                EmptyList emptyList = EmptyList.INSTANCE;
                NativeAd$NativeMediaAspectRatio aspectRatio = NativeAd$NativeMediaAspectRatio.UNKNOWN;
                AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                List adTypes = kotlin.collections.a_2.V(listSingletonList);
                NativeAdRequest nativeAdRequest = new NativeAdRequest(str, linkedHashSet, null, linkedHashMap, bundle,
                        hashSet, hashSet2, linkedHashMap2, null, adTypes, emptyList, false, aspectRatio, placement,
                        requestConfigBuilder, null, false, false, null, emptyList, false, false);
                // Every outcome of this load, including a failed validation, is delivered to this
                // callback, which is tied to this adapter.
                NativeLoadCallback nativeLoadCallback = new NativeLoadCallback(this, 2);
                List nativeAdTypes = nativeAdRequest.nativeAdTypes;
                Intrinsics.checkNotNull(nativeAdTypes, "nativeAdTypes");
                List customFormatIds = nativeAdRequest.customFormatIds;
                Intrinsics.checkNotNull(customFormatIds, "customFormatIds");
                // Validate the request before handing it to the SDK
                Object validation;
                // Checks run in order and the first failure wins: no ad types; CUSTOM_NATIVE
                // without format IDs; BANNER as the only type; BANNER without an ad size. Format
                // IDs without CUSTOM_NATIVE, or a size without BANNER, only log a warning and
                // still pass.
                if (nativeAdTypes.isEmpty()) {
                    validation = new dramerex.tu0("Native ad types cannot be empty.",
                            dramerex.wd1.INVALID_REQUEST);
                } else {
                    NativeAd$NativeAdType customType = NativeAd$NativeAdType.CUSTOM_NATIVE;
                    if (nativeAdTypes.contains(customType) && customFormatIds.isEmpty()) {
                        validation = new dramerex.tu0("When requesting custom native ads, you must set at least one custom format ID.",
                                dramerex.wd1.INVALID_REQUEST);
                    } else {
                        NativeAd$NativeAdType bannerType = NativeAd$NativeAdType.BANNER;
                        if (nativeAdTypes.contains(bannerType) && nativeAdTypes.size() == 1) {
                            validation = new dramerex.tu0("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                                    dramerex.wd1.INVALID_REQUEST);
                        } else {
                            boolean containsBanner = nativeAdTypes.contains(bannerType);
                            BannerSize adSize = nativeAdRequest.adSize;
                            if (containsBanner && adSize == null) {
                                validation = new dramerex.tu0("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                                        dramerex.wd1.INVALID_REQUEST);
                            } else {
                                if (!customFormatIds.isEmpty() && !nativeAdTypes.contains(customType)) {
                                    dramerex.mu0.c("Custom native ad format IDs were provided, but custom native ads were not requested.",
                                            null);
                                }
                                if (adSize != null && !nativeAdTypes.contains(bannerType)) {
                                    dramerex.mu0.c("AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.",
                                            null);
                                }
                                // A success result that carries Unit.
                                validation = new dramerex.xu0(Unit.INSTANCE);
                            }
                        }
                    }
                }
                // A dramerex.pu0 result is reported as INVALID_REQUEST, with a message built from
                // that result, and nothing is queued. onLoadStarted below still runs.
                if (validation instanceof dramerex.pu0) {
                    nativeLoadCallback.onError(new LoadAdError(LoadAdError.ErrorCode.INVALID_REQUEST,
                            IoUtils.errorMessage((dramerex.pu0) validation), null));
                } else {
                    AdSdkHolder.INSTANCE.getClass();
                    // Takes the request queue from the SDK component and builds the loader graph.
                    // The request, the NATIVE type, FALSE flags, the value 1 and
                    // DefaultProviders.SOURCE are each wrapped as providers and combined with the
                    // component's own providers.
                    dramerex.of1 requestQueue = (dramerex.of1) ((dramerex.db0) dramerex.gu0.a()).h3
                            .get();
                    dramerex.db0 component = ((dramerex.db0) dramerex.gu0.a()).c;
                    dramerex.qw2 adType = dramerex.qw2.NATIVE;
                    Boolean falseValue = Boolean.FALSE;
                    Integer one = 1;
                    dramerex.hb1 providerOf = dramerex.hb1.a(nativeAdRequest);
                    dramerex.hb1 emptyOptionalProvider = EmptyOptionalHolder.EMPTY_OPTIONAL;
                    dramerex.z2 z2 = new dramerex.z2(emptyOptionalProvider, emptyOptionalProvider,
                            emptyOptionalProvider);
                    dramerex.gj0 providerGet = new dramerex.gj0(z2);
                    Provider u0 = component.u0;
                    dramerex.qv qv = new dramerex.qv(u0, 21);
                    dramerex.gj0 providerGet2 = new dramerex.gj0(qv);
                    dramerex.hb1 providerOf2 = dramerex.hb1.a(adType);
                    dramerex.hb1 providerOf3 = dramerex.hb1.a(falseValue);
                    dramerex.hb1 providerOf4 = dramerex.hb1.a(nativeAdRequest);
                    dramerex.v80 v80 = new dramerex.v80(providerOf4);
                    dramerex.hb1 providerOf5 = dramerex.hb1.a(falseValue);
                    dramerex.rg0 rg0 = component.M0;
                    Provider provider = component.h;
                    Provider provider2 = component.t;
                    dramerex.gj0 providerGet3 = providerGet2;
                    dramerex.e71 e71 = new dramerex.e71(rg0, providerOf2, v80, providerGet3, providerOf5,
                            provider, provider2, emptyOptionalProvider);
                    dramerex.gj0 providerGet4 = new dramerex.gj0(e71);
                    dramerex.hb1 providerOf6 = dramerex.hb1.a(one);
                    dramerex.gj0 providerGet5 = new dramerex.gj0(source);
                    dramerex.rg0 u = component.u;
                    dramerex.bc bc = new dramerex.bc(u, providerGet5, 9);
                    dramerex.gj0 providerGet6 = new dramerex.gj0(bc);
                    Provider s3 = component.S3;
                    Provider t = component.t;
                    Provider g = component.G;
                    Provider d = component.d;
                    dramerex.bb0 z0 = component.z0;
                    Provider b0 = component.b0;
                    dramerex.j12 j12 = new dramerex.j12(s3, u, providerOf, providerGet, t, g, providerGet3,
                            providerOf2, d, providerOf3, providerGet4, z0, providerOf6, providerGet6, b0);
                    // Resolving the graph yields the loader. The queued task pairs it with
                    // nativeLoadCallback, so the result reaches this adapter.
                    dramerex.wo2 loader = (dramerex.wo2) new dramerex.gj0(j12).get();
                    requestQueue.a((Invokable) new com.google.android.libraries.ads.mobile.sdk.nativead.c(loader,
                            nativeLoadCallback, null));
                }
                // Called on both the validation-error path and the queued path, right after the
                // request is handed off, not when an ad arrives.
                onLoadStarted();
                return;
            }
            default:
                this.loadCallback = adLoadCallback;
                // A shared app-open ad is reused: a ShowTask is posted instead of a new request,
                // and onLoadStarted is not called on this path.
                if (currentAd != null) {
                    post(new ShowTask(this, 0));
                } else {
                    IoLog.info("OpenAd start load");
                    if (RectKt.enabled) {
                        // Same test-device registration as the native branch, except that this.ad
                        // must be a Context here or the cast fails.
                        List listAsList2 = Arrays.asList(new String[]{AdManager.getTestDeviceId((Context) this.ad)});
                        IoLog.info("Admob add test device: " + listAsList2);
                        RequestConfiguration$TagForChildDirectedTreatment treatment = RequestConfiguration$TagForChildDirectedTreatment.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
                        RequestConfiguration$TagForUnderAgeOfConsent consent = RequestConfiguration$TagForUnderAgeOfConsent.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
                        RequestConfiguration$MaxAdContentRating rating = RequestConfiguration$MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                        ArrayList testDeviceIds = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"});
                        RequestConfiguration$PublisherPrivacyPersonalizationState state = RequestConfiguration$PublisherPrivacyPersonalizationState.DEFAULT;
                        Intrinsics.checkNotNull(listAsList2, "testDeviceIds");
                        testDeviceIds.clear();
                        testDeviceIds.addAll(listAsList2);
                        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        AdsRequestState.setState(new RequestSettings(rating, testDeviceIds, state));
                        IoLog.info("Admob test devices: " + AdsRequestState.getState().testDeviceIds);
                    }
                    // App-open request: only the ad unit ID is set, and every collection starts
                    // empty.
                    String str2 = this.adUnitId;
                    Intrinsics.checkNotNull(str2, "adUnitId");
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet<>();
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
                    Bundle bundle2 = new Bundle();
                    HashSet hashSet3 = new HashSet<>();
                    HashSet hashSet4 = new HashSet<>();
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap<>();
                    AdRequest adRequest = new AdRequest(str2, linkedHashSet2, null, linkedHashMap3, bundle2, hashSet3,
                            hashSet4, linkedHashMap4, null);
                    // Receives the app-open load outcome for this adapter.
                    OpenAdLoadCallback openAdLoadCallback = new OpenAdLoadCallback(this, 3);
                    dramerex.ah.d.getClass();
                    AdSdkHolder.INSTANCE.getClass();
                    // Same loader assembly as the native branch, with APP_OPEN as the type and a
                    // dramerex.jm graph. There is no validation step, and the loader is queued
                    // with openAdLoadCallback.
                    dramerex.of1 requestQueue = (dramerex.of1) ((dramerex.db0) dramerex.gu0.a()).h3.get();
                    dramerex.db0 component = ((dramerex.db0) dramerex.gu0.a()).c;
                    dramerex.qw2 adType = dramerex.qw2.APP_OPEN;
                    Boolean falseValue = Boolean.FALSE;
                    dramerex.hb1 emptyOptionalProvider = EmptyOptionalHolder.EMPTY_OPTIONAL;
                    dramerex.z2 z2 = new dramerex.z2(emptyOptionalProvider, emptyOptionalProvider,
                            emptyOptionalProvider);
                    dramerex.gj0 providerGet = new dramerex.gj0(z2);
                    Provider u0 = component.u0;
                    dramerex.qv qv = new dramerex.qv(u0, 21);
                    dramerex.gj0 providerGet2 = new dramerex.gj0(qv);
                    dramerex.hb1 providerOf = dramerex.hb1.a(adType);
                    dramerex.hb1 providerOf2 = dramerex.hb1.a(falseValue);
                    dramerex.hb1 providerOf3 = dramerex.hb1.a(adRequest);
                    dramerex.v80 v80 = new dramerex.v80(providerOf3);
                    dramerex.hb1 providerOf4 = dramerex.hb1.a(falseValue);
                    dramerex.rg0 rg0 = component.M0;
                    Provider provider = component.h;
                    Provider provider2 = component.t;
                    dramerex.e71 e71 = new dramerex.e71(rg0, providerOf, v80, providerGet2, providerOf4,
                            provider, provider2, emptyOptionalProvider);
                    dramerex.gj0 providerGet3 = new dramerex.gj0(e71);
                    dramerex.hb1 providerOf5 = dramerex.hb1.a(adRequest);
                    dramerex.gj0 providerGet4 = new dramerex.gj0(source);
                    dramerex.rg0 u = component.u;
                    dramerex.bc bc = new dramerex.bc(u, providerGet4, 9);
                    dramerex.gj0 providerGet5 = new dramerex.gj0(bc);
                    Provider s3 = component.S3;
                    Provider t = component.t;
                    Provider g = component.G;
                    Provider d = component.d;
                    dramerex.bb0 h1 = component.h1;
                    Provider b0 = component.b0;
                    dramerex.jm jm = new dramerex.jm(s3, u, providerGet, t, g, providerGet2, providerOf, d,
                            providerOf2, providerGet3, providerOf5, h1, providerGet5, b0, 4);
                    dramerex.gp2 loader = (dramerex.gp2) new dramerex.gj0(jm).get();
                    requestQueue.a((Invokable) new dramerex.vg(loader, openAdLoadCallback, null));
                    // Reported only when a new request was queued.
                    onLoadStarted();
                }
                return;
        }
    }

    @Override
    public final void present() {
        switch (kind) {
            case 0:
                // Native ads show through PresentTask. App-open ads post a ShowTask with argument
                // 1, unlike the argument 0 posted from load.
                post(new PresentTask(this, 0));
                return;
            default:
                post(new ShowTask(this, 1));
                return;
        }
    }

    @Override
    public void onShowFailed() {
        switch (kind) {
            // Only kind 1 logs the failure and records a show_no_activity event for the slot.
            // Other kinds ignore it.
            case 1:
                IoLog.info("Show ad error: no activity");
                AdAnalytics.logSlotEvent(slotId, "show_no_activity");
                return;
            default:
                return;
        }
    }

    @Override
    public void showAd(Activity activity) {
        switch (kind) {
            case 1: {
                // Shows only when a shared ad exists, none is already showing and an activity is
                // given. Otherwise it returns after logging.
                IoLog.info("OpenAd show: " + AdMobLoader.currentAd + " showing:" + isShowing);
                CurrentAd ad = AdMobLoader.currentAd;
                if (ad != null && !isShowing && activity != null) {
                    ShowCallback adShowCallback = new ShowCallback(this);
                    dramerex.ah appOpenAd = (dramerex.ah) ad;
                    // A ShowCallback for this adapter is passed to the shared ad through
                    // c.setValue before b.a is called with the activity.
                    appOpenAd.c.setValue(appOpenAd, dramerex.ah.e[0], adShowCallback);
                    dramerex.ah shownAd = (dramerex.ah) AdMobLoader.currentAd;
                    shownAd.b.a(activity);
                    // The adapter clears its ad view once the show call has been made.
                    setAdView(null);
                }
                return;
            }
            default:
                // Other kinds use the base adapter's show path.
                super.showAd(activity);
                return;
        }
    }
}
