/*
 * Records the device's current UTC offset in minutes and a lowercase language-country tag; update
 * fills both fields. Each getter calls the base class's ensureInitialized before it returns a
 * field.
 */
package app.core;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeInfo extends TimeInfoBase {
    public long timezoneOffsetMinutes;
    public String localeTag;

    public LocaleTimeInfo(TimeInfoSource dataManager) {
        super(dataManager);
    }

    @Override
    public final boolean update() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, so daylight saving time is
        // included. e.g. 3,600,000 + 3,600,000 ms gives 120 minutes, and convert truncates any
        // partial minute.
        this.timezoneOffsetMinutes = timeUnit.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result the same whatever the default locale
        // is, e.g. Turkish, which has a dotless i.
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int length = String.valueOf(lowerCase).length();
        int length2 = String.valueOf(lowerCase2).length();
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(lowerCase);
        // The dash is always added, so a locale with no country yields a tag such as "en-".
        sb.append("-");
        sb.append(lowerCase2);
        this.localeTag = sb.toString();
        // Returns false on every call.
        return false;
    }

    public final long getTimezoneOffsetMinutes() {
        ensureInitialized();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }
}
