/*
 * Gathers the integer codes for what a scan result contains and whether it was scanned or created.
 * It also holds the extra barcode format codes of the create grid and a loyalty threshold read
 * lazily from remote config. TYPE_NAMES maps a content type code to its analytics name by array
 * index, so it relies on those codes staying dense and in the same order.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Type codes of scan results (the key of ResultType.TYPE_MAP and the `type` column of the results
 * table), with their analytics names.
 */
public final class ScanTypes {

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private ScanTypes() {
    }

    /** No type: an intent without a code type. */
    public static final int NONE = -1;

    /** Type of text that is no code (empty). */
    public static final int INVALID = -1;

    /** Sources of a result (ScanResult.format, the resultFrom column): scanned or created. */
    public static final int SCANNED = 0;
    public static final int CREATED = 1;

    /**
     * Codes 0 to 20 are also positions in TYPE_NAMES, so URL (0) logs as "url" and CLIPBOARD (20)
     * as "clipboard". A new content type needs its name at the matching position in that array.
     */
    public static final int URL = 0;
    public static final int PHONE = 1;
    public static final int TEXT = 2;
    public static final int EMAIL = 3;
    public static final int WIFI = 4;
    public static final int SMS = 5;
    public static final int CONTACT = 6;
    public static final int GEO = 7;
    public static final int BARCODE = 8;
    public static final int QRCODE = 9;
    public static final int CALENDAR = 10;
    public static final int ANY_SCAN = 11;
    public static final int YOUTUBE = 12;
    public static final int WHATSAPP = 13;
    public static final int FACEBOOK = 14;
    public static final int VIBER = 15;
    public static final int INSTAGRAM = 16;
    public static final int PAYPAL = 17;
    public static final int TWITTER = 18;
    public static final int SPOTIFY = 19;
    public static final int CLIPBOARD = 20;

    /** AI recognition records that are stored as text. */
    public static final int OTHER = ANY_SCAN;

    /** Types from here on have brand icons, shown without padding. */
    public static final int LIMIT = YOUTUBE;

    /** Analytics names, indexed by type code. */
    public static final String[] TYPE_NAMES = {
            "url", "phone", "text", "email", "wifi", "sms", "contact", "geo", "barcode", "qrcode",
            "calendar", "anyscan", "youtube", "whatsapp", "facebook", "viber", "instagram", "paypal",
            "twitter", "spotify", "clipboard",
    };

    /**
     * Barcode formats of the create screen's second grid. This create screen has no input form for
     * them (IconAdapter shows them with the barcode icon and their format name).
     */
    public static final int TYPE_EAN_13 = 21;
    /**
     * These codes run on from 21 to 28, past the end of TYPE_NAMES (indexes 0 to 20), so using one
     * as an index there would throw ArrayIndexOutOfBoundsException.
     */
    public static final int TYPE_EAN_8 = 22;
    public static final int TYPE_UPC_A = 23;
    public static final int TYPE_UPC_E = 24;
    public static final int TYPE_CODE_39 = 25;
    public static final int TYPE_CODE_93 = 26;
    public static final int TYPE_CODE_128 = 27;
    public static final int TYPE_ITF = 28;

    /** AI scans after which a user counts as loyal (remote "loyal_entry_anyscan_cnt", 10 when unset). */
    public static final Lazy<Long> loyalUserThreshold = LazyKt.lazy(() -> {
        long count = RemoteConfig.getLong("loyal_entry_anyscan_cnt");
        // Runs once, on the first read of the Lazy, and the result is kept after that, so a remote
        // change made later is not seen. A remote value of 0 becomes 10.
        return count == 0L ? 10L : count;
    });
}
