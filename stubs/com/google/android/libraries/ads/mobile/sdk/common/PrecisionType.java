// Stand-in for the next-gen Google Mobile Ads SDK's PrecisionType (the SDK is not served here): how precise the value of a paid ad event is.
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the next-gen Google Mobile Ads SDK's PrecisionType (the SDK is not served here):
 * how precise the value of a paid ad event is. The stand-in ads never fill, so no value is reported.
 */
public enum PrecisionType {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
