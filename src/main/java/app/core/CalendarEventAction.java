/*
 * Holds the title, description, location and begin/end dates of a scanned calendar event. Its
 * default action opens the system calendar's insert screen, prefilled with those values.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventAction extends ScanResult {
    public String title;

    public String description;

    public String location;

    public Date beginDate;

    public Date endDate;

    public CalendarEventAction(int type, int format, String rawText) {
        super(type, format, rawText);
    }

    @Override
    public final void onDefaultAction(Activity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        // beginDate and endDate must be set before this runs, since getTime() is called on both;
        // the times go to the calendar as milliseconds since the epoch.
        Intent intent = new Intent("android.intent.action.INSERT")
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra("beginTime", beginDate.getTime())
                .putExtra("endTime", endDate.getTime())
                .putExtra("title", title)
                .putExtra("description", description)
                .putExtra("eventLocation", location);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        mainActivity.startActivity(intent);

    }
}
