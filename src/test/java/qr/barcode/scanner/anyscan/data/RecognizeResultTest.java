/*
 * Checks RecognizeResult in both encodings: JSON decoded with the shared LazyHolder.json instance,
 * and a Parcel round trip through writeToParcel and CREATOR.
 */
package qr.barcode.scanner.anyscan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import app.core.LazyHolder;
import java.util.Arrays;
import kotlinx.serialization.MissingFieldException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI recognition result that the detail screens read: its JSON form and its Parcel form. */
@RunWith(RobolectricTestRunner.class)
public class RecognizeResultTest {
    private static RecognizeResult decode(String json) {
        return LazyHolder.json.decodeFromString(RecognizeResult.Companion.serializer(), json);
    }

    @Test
    public void decodesTheBackendFormAndDefaultsTheOptionalFields() {
        // 1700000000000 is past the Int limit of about 2.1 billion, so timestamp has to decode as
        // a Long.
        RecognizeResult r = decode("{\"category\":\"plant\",\"entity\":\"Sunflower\",\"tags\":[\"flower\",\"yellow\"],"
                + "\"timestamp\":1700000000000}");
        assertEquals("plant", r.category);
        assertEquals("Sunflower", r.entity);
        assertEquals(Arrays.asList("flower", "yellow"), r.tags);
        assertEquals(1700000000000L, r.timestamp);
        // description and planId are absent from the input and come back as empty strings.
        assertEquals("", r.description);
        assertEquals("", r.planId);
        // toString() must produce JSON that this decoder reads back; only entity is compared.
        assertEquals(r.entity, decode(r.toString()).entity);
    }

    @Test
    public void aResultWithoutItsEntityIsRejected() {
        // category and tags are present, so the failure comes from entity alone, which has no
        // default.
        assertThrows(MissingFieldException.class, () -> decode("{\"category\":\"plant\",\"tags\":[]}"));
    }

    @Test
    public void survivesTheParcelThatCarriesItToTheOldDetailScreen() {
        RecognizeResult r = new RecognizeResult("stone", "Quartz", "A mineral", Arrays.asList("hard"), 42L, "p1");
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        // createFromParcel reads from the current position, which sits after the written data
        // until it is rewound to 0.
        p.setDataPosition(0);
        RecognizeResult back = RecognizeResult.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList(r.category, r.entity, r.description, r.tags, r.timestamp, r.planId),
                Arrays.asList(back.category, back.entity, back.description, back.tags, back.timestamp, back.planId));
    }
}
