/*
 * Feeds raw code text to ScanResultFactory.create and casts the result to the type the text's
 * prefix calls for. It then checks the parsed fields and the first action code, which the test
 * compares only as a number. Every call passes 0 as the first argument.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a code's text into its typed result: the Wi-Fi, contact, calendar and geo branches. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultFactoryTest {

    @Test
    public void wifiFieldsInAnyOrderWithEscapes() {
        // As the Wi-Fi create form writes them: a backslash before ; , : " and \.
        WifiJoinAction wifi = (WifiJoinAction) ScanResultFactory.create(0, "WIFI:T:WPA;S:Cafe\\;Bar;P:pa\\:ss\\\\;;");
        // The fields may come in any order (T here comes before S). Escapes are undone, so a
        // backslash before ";" or ":" keeps that character, and the Java literal's four
        // backslashes are two in the code text and one after unescaping. The final ";;" ends the
        // record.
        assertEquals(Arrays.asList(ScanTypes.WIFI, "Cafe;Bar", "pa:ss\\", "WPA"), Arrays.asList(wifi.getType(), wifi.getSsid(), wifi.getPassword(), wifi.getEncryption()));
        assertEquals(7, (int) wifi.getActions().get(0));
        // No T: field is an open network.
        WifiJoinAction open = (WifiJoinAction) ScanResultFactory.create(0, "WIFI:S:Lobby;;");
        // When the T field is missing, the encryption is reported as "nopass".
        assertEquals(Arrays.asList("Lobby", "nopass"), Arrays.asList(open.getSsid(), open.getEncryption()));
    }

    @Test
    public void vCardAndMecard() {
        ContactResult card = (ContactResult) ScanResultFactory.create(0,
                "BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann;;;\nTEL;TYPE=CELL:+15550100\nEMAIL:ann@example.com\nORG:Acme\nADR:;;1 Main St;Springfield;;;\nEND:VCARD");
        // N's family;given parts come back given name first. ADR's empty parts are dropped and the
        // rest are joined with ", ".
        assertEquals(Arrays.asList("Ann Lee", "+15550100", "ann@example.com", "Acme", "1 Main St, Springfield"),
                Arrays.asList(card.getName(), card.getPhone(), card.getEmail(), card.getOrganization(), card.getAddress()));
        assertEquals(3, (int) card.getActions().get(0));
        ContactResult mecard = (ContactResult) ScanResultFactory.create(0, "MECARD:N:Ann Lee;TEL:+15550100;;");
        // A MECARD without EMAIL gives a null email, not an empty string.
        assertEquals(Arrays.asList("Ann Lee", "+15550100", null), Arrays.asList(mecard.getName(), mecard.getPhone(), mecard.getEmail()));
    }

    @Test
    public void calendarTimesInUtcLocalOrAsDates() {
        CalendarEventAction event = (CalendarEventAction) ScanResultFactory.create(0,
                "BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:Launch\nLOCATION:Hall 2\nDTSTART:20270315T083000Z\nDTEND;VALUE=DATE:20270316\nEND:VEVENT\nEND:VCALENDAR");
        assertEquals(Arrays.asList("Launch", "Hall 2"), Arrays.asList(event.title, event.location));
        // A trailing Z makes the start a UTC time, while VALUE=DATE makes the end local midnight
        // of that day. The expected values are built in those two zones.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2027, Calendar.MARCH, 15, 8, 30);
        assertEquals(utc.getTime(), event.beginDate);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(2027, Calendar.MARCH, 16);
        assertEquals(local.getTime(), event.endDate);
        assertEquals(11, (int) event.getActions().get(0));
        // Without an end, the event ends when it begins.
        CalendarEventAction noEnd = (CalendarEventAction) ScanResultFactory.create(0, "BEGIN:VEVENT\nDTSTART:20270315T083000\nEND:VEVENT");
        // A DTSTART without Z is read as local time, and a VEVENT without a VCALENDAR wrapper is
        // still recognised.
        assertEquals(noEnd.beginDate, noEnd.endDate);
    }

    @Test
    public void geoOpensAsAView() {
        ScanResult geo = ScanResultFactory.create(0, "geo:48.8584,2.2945?q=Tower");
        assertEquals(ScanTypes.GEO, geo.getType());
        // A geo: text is typed as GEO, and its action list is compared in full as codes.
        assertEquals(List.of(10, 0, 8), geo.getActions());
    }
}
