/*
 * Wraps an android LocaleList inside a holder so locales can be read by index and counted, and
 * builds such lists from comma-separated language tags. Null or empty input maps to one shared
 * EMPTY instance built from a zero-length locale array.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {

    public static final LocaleListWrapper EMPTY;
    public final LocaleListHolder impl;

    static {
        Locale[] localeArr = new Locale[0];
        LocaleList list = new LocaleList(localeArr);
        EMPTY = new LocaleListWrapper(new LocaleListHolder(list));
    }

    public LocaleListWrapper(LocaleListHolder impl) {
        this.impl = impl;
    }

    public final Locale get(int i) {
        LocaleList list2 = this.impl.list;
        return list2.get(i);
    }

    public final int size() {
        LocaleList list2 = this.impl.list;
        return list2.size();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality defers to the holders, while hashCode and toString read the wrapped list
        // directly.
        return (obj instanceof LocaleListWrapper) && this.impl.equals(((LocaleListWrapper)obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.list.toString();
    }

    public static LocaleListWrapper forLanguageTags(String localeString) {
        if (localeString != null && !localeString.isEmpty()) {
            // Limit -1 keeps trailing empty pieces, so "en-US,fr," yields three tags and the third
            // is converted as well; "en-US,fr" yields two locales, kept in that order.
            String[] tags = localeString.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; ++i) {
                String tag = tags[i];
                int tagSupportState = LocaleTagSupport.state;
                locales[i] = Locale.forLanguageTag(tag);
            }
            LocaleList localeList = new LocaleList(locales);
            return new LocaleListWrapper(new LocaleListHolder(localeList));
        }
        return EMPTY;
    }
}
