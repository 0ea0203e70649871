/*
 * Maps each result action code to the string resource of its label and the drawable of its icon
 * through two parallel arrays, so one code indexes both. For example, code 7 gives
 * action_connect_wifi and ic_outline_wifi_24.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

/**
 * Label and icon of each result action, indexed by action code (see ScanResult.performAction):
 * 0 copy, 1 web search, 2 call, 3 add contact, 4 open URL, 5 send email, 6 send SMS, 7 connect
 * Wi-Fi, 8 share, 9 search product, 10 show on map, 11 add event.
 */
public final class ActionResources {

    private ActionResources() {
    }

    /**
     * Both arrays must keep the same length and order. A new action is added at its code's
     * position in each array; otherwise labels and icons drift apart.
     */
    public static final int[] titleIds = {
            R.string.action_copy,
            R.string.action_search,
            R.string.action_call,
            R.string.action_add_contact,
            R.string.action_open_url,
            R.string.action_send_email,
            R.string.action_send_sms,
            R.string.action_connect_wifi,
            R.string.action_share,
            R.string.action_search_product,
            R.string.action_show_map,
            R.string.action_add_event,
    };

    public static final int[] iconIds = {
            R.drawable.ic_outline_file_copy_24,
            R.drawable.ic_outline_search_24,
            R.drawable.ic_outline_call_24,
            R.drawable.ic_outline_contact_add_24,
            R.drawable.ic_baseline_open_url_24,
            R.drawable.ic_outline_mail_24,
            R.drawable.ic_outline_send_sms_24,
            R.drawable.ic_outline_wifi_24,
            R.drawable.ic_share_24,
            R.drawable.ic_outline_image_search_24,
            R.drawable.ic_outline_view_location_24,
            R.drawable.ic_outline_calendar_24,
    };
}
