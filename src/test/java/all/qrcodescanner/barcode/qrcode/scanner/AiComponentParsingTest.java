package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.core.ComponentJson;
import app.core.ItemParser;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.autolayout.JsonRepairer;
import qr.barcode.scanner.anyscan.autolayout.data.TableData;
import qr.barcode.scanner.anyscan.autolayout.data.TextData;

/** The backend's layout plans as the detail screens read them: repaired, split into components, refused when broken. */
@RunWith(RobolectricTestRunner.class)
public class AiComponentParsingTest {
    @Test
    public void loosePlanTextIsRepairedIntoItsComponents() throws Exception {
        // Fenced, with a trailing comma, an unclosed string and unclosed brackets.
        String loose = "```json\n{\"components\":[{\"type\":\"text\",\"content\":\"a fern\"},"
                + "{\"type\":\"table\",\"rows\":[[\"Height\",\"1 m\"]]},{\"type\":\"nothing\"},{\"type\":\"md\",\"content\":\"cut";
        JSONObject plan = new JSONObject(JsonRepairer.repairJson(loose));
        @SuppressWarnings("unchecked")
        List<ComponentJson> nodes = ItemParser.parseComponents(plan);
        assertEquals(4, nodes.size());
        assertTrue(nodes.get(0).toComponentData() instanceof TextData);
        assertTrue(nodes.get(1).toComponentData() instanceof TableData);
        // An unknown kind is left out, not fatal.
        assertNull(nodes.get(2).toComponentData());
        assertEquals("{\"a\":[1]}", JsonRepairer.repairJson("{\"a\":[1,]"));
        assertEquals("{}", JsonRepairer.repairJson("``` json ```"));
        // Marker words are dropped only as a fence label, not inside keys and values.
        assertEquals("{\"data\":\"a string\"}", JsonRepairer.repairJson("```json {\"data\":\"a string\"} ```"));
    }

    @Test
    public void aMalformedPlanClosesTheDetailScreenWithNoResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnyscanDetailActivity.class)
                .putExtra("recognize_result", "{\"recognizeObject\":{\"category\":\"plant\"},\"components\":[{\"type\":");
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
