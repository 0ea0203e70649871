/*
 * Builds one static lookup table from scan type keys to ResultType entries when the class loads.
 * Each registration passes an icon drawable, a label string, the shared map and a key to
 * MathHelper.putType. Callers then read TYPE_MAP by key and use the two ints stored in each entry.
 * The constructor only stores its two arguments, so an entry holds exactly the values it was built
 * with.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.HashMap;

public final class ResultType {

  /**
   * First constructor argument, stored unchanged and final.
   */
  public final int typeCode;

  /**
   * Second constructor argument, stored unchanged and final.
   */
  public final int typeFlags;

  /**
   * A plain HashMap filled only in the static block below, so it is complete before any code
   * outside this class can read it.
   */
  public static final HashMap<Integer, ResultType> TYPE_MAP = new HashMap<>();

  static {
    // The URL entry is registered under the literal key 0, while every other entry uses a
    // ScanTypes constant. A ScanTypes constant equal to 0 would therefore share this slot.
    MathHelper.putType(R.drawable.type_url, R.string.result_url, TYPE_MAP, 0);
    MathHelper.putType(R.drawable.type_call, R.string.result_phone, TYPE_MAP, ScanTypes.PHONE);
    MathHelper.putType(R.drawable.type_text, R.string.result_text, TYPE_MAP, ScanTypes.TEXT);
    MathHelper.putType(R.drawable.type_mail, R.string.result_email, TYPE_MAP, ScanTypes.EMAIL);
    MathHelper.putType(R.drawable.type_wifi, R.string.result_wifi, TYPE_MAP, ScanTypes.WIFI);
    MathHelper.putType(R.drawable.type_sms, R.string.result_sms, TYPE_MAP, ScanTypes.SMS);
    MathHelper.putType(R.drawable.type_contact, R.string.result_vcard, TYPE_MAP, ScanTypes.CONTACT);
    MathHelper.putType(R.drawable.ic_outline_view_location_24, R.string.result_geo, TYPE_MAP, ScanTypes.GEO);
    MathHelper.putType(R.drawable.thumbnail_barcode, R.string.result_barcode, TYPE_MAP, ScanTypes.BARCODE);
    MathHelper.putType(R.drawable.thumbnail_qrcode, R.string.result_qrcode, TYPE_MAP, ScanTypes.QRCODE);
    MathHelper.putType(R.drawable.type_calendar, R.string.result_calendar, TYPE_MAP, ScanTypes.CALENDAR);
    MathHelper.putType(R.drawable.anyscan_icon, R.string.any_scan, TYPE_MAP, ScanTypes.ANY_SCAN);
    MathHelper.putType(R.drawable.type_youtube, R.string.result_youtube, TYPE_MAP, ScanTypes.YOUTUBE);
    MathHelper.putType(R.drawable.type_whatsapp, R.string.result_whatsapp, TYPE_MAP, ScanTypes.WHATSAPP);
    MathHelper.putType(R.drawable.type_facebook, R.string.result_facebook, TYPE_MAP, ScanTypes.FACEBOOK);
    MathHelper.putType(R.drawable.type_viber, R.string.result_viber, TYPE_MAP, ScanTypes.VIBER);
    MathHelper.putType(R.drawable.type_instagram, R.string.result_instagram, TYPE_MAP, ScanTypes.INSTAGRAM);
    MathHelper.putType(R.drawable.type_paypal, R.string.result_paypal, TYPE_MAP, ScanTypes.PAYPAL);
    MathHelper.putType(R.drawable.type_x, R.string.result_twitter, TYPE_MAP, ScanTypes.TWITTER);
    MathHelper.putType(R.drawable.type_spotify, R.string.result_spotify, TYPE_MAP, ScanTypes.SPOTIFY);
    MathHelper.putType(R.drawable.type_clipboard, R.string.result_clipboard, TYPE_MAP, ScanTypes.CLIPBOARD);
  }

  /**
   * Stores the two ints with no checks, so zero or negative values are kept as given.
   */
  public ResultType(int i, int i2) {
    this.typeCode = i;
    this.typeFlags = i2;
  }
}
