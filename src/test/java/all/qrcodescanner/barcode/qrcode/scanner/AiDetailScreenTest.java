package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.anyscan.PhotoDetailActivity;
import qr.barcode.scanner.network.BackendStandIn;

/** AI detail screen: its header, the components the backend names, save/share of the whole screen, rescan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiDetailScreenTest {
    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private static AnyscanDetailActivity open(Intent detail) throws Exception {
        assertNotNull(detail);
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        CameraHost.settle(1000);
        return screen;
    }

    @Test
    public void headerShowsThePhotoAndTitleAndSaveAndShareWriteTheScreen() throws Exception {
        AnyscanDetailActivity screen = open(CameraHost.capturePlant());
        assertEquals("Green plant", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // The photo, not the placeholder, is in the header.
        assertTrue(((ImageView) screen.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(AiRecognitionTest.findText(screen.getWindow().getDecorView(), "Care"));
        screen.findViewById(R.id.image).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(PhotoDetailActivity.class, photo).setup().get().file.length() > 0);

        // The device's media store keeps what is written to the image it inserts.
        ShadowContentResolver media = shadowOf(screen.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        shadowOf(screen).clickMenuItem(R.id.action_download);
        // The page is expanded, then captured, then written off the main thread.
        for (int i = 0; i < 50 && media.getInsertStatements().isEmpty(); i++) {
            CameraHost.settle(100);
        }
        CameraHost.settle(200);
        assertEquals(screen.recognizeObject.timestamp + ".png",
                media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getHeight() > 0);
        assertEquals(screen.getString(R.string.save_image_done), ShadowToast.getTextOfLatestToast());

        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new ByteArrayOutputStream());
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            CameraHost.settle(100);
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(2, media.getInsertStatements().size());
    }

    @Test
    public void aStoneShowsItsPhysicalPropertiesAndScanReturnsToTheCamera() throws Exception {
        AnyscanDetailActivity screen = open(CameraHost.capture("stone", "Stone", 0xFF808080));
        assertEquals("Grey stone", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // The table's header row comes first, then its rows in order.
        View mohs = AiRecognitionTest.findText(screen.getWindow().getDecorView(), "Mohs hardness");
        assertEquals(1, ((ViewGroup) mohs.getParent().getParent()).indexOfChild((View) mohs.getParent()));

        // The bottom bar's Scan button (each component's divider has an action button of that id too).
        screen.binding.bottomBar.actionButton.performClick();
        CameraHost.settle(500);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("navigateToScan", shadowOf(screen).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void aHeaderLeadsTheHandBuiltPageAndADisplayModeDrawsThePlanThroughTheRenderer() throws Exception {
        Intent capture = CameraHost.capturePlant();
        JSONObject plan = new JSONObject(capture.getStringExtra("recognize_result"));
        plan.put("header", new JSONObject().put("type", "text").put("title", "Header note").put("content", "On top"));
        AnyscanDetailActivity built = open(new Intent(capture).putExtra("recognize_result", plan.toString()));
        ViewGroup layout = built.getAutoLayout();
        assertNotNull(AiRecognitionTest.findText(layout.getChildAt(0), "Header note"));
        assertNotNull(layout.findViewWithTag("RecommendComponent"));
        // A component's AI action (its divider's button) without Pro opens the VIP page.
        layout.findViewById(R.id.action_button).performClick();
        CameraHost.settle(300);
        assertEquals(VipActivity.class.getName(), shadowOf(built).getNextStartedActivity().getComponent().getClassName());

        plan.put("displayMode", 1);
        AnyscanDetailActivity drawn = open(new Intent(capture).putExtra("recognize_result", plan.toString()));
        assertNotNull(AiRecognitionTest.findText(drawn.getAutoLayout(), "Care"));
        // The renderer draws the components alone: no basic info, header, ad slot or recommend block.
        assertEquals("", ((TextView) drawn.findViewById(R.id.title_text)).getText().toString());
        assertNull(AiRecognitionTest.findText(drawn.getAutoLayout(), "Header note"));
        assertNull(drawn.getAutoLayout().findViewWithTag("RecommendComponent"));
    }

    @Test
    public void theRenderersAiContentRowSendsTheChosenReasons() throws Exception {
        Intent capture = CameraHost.capturePlant();
        JSONObject plan = new JSONObject(capture.getStringExtra("recognize_result")).put("displayMode", 1);
        AnyscanDetailActivity drawn = open(new Intent(capture).putExtra("recognize_result", plan.toString()));
        ViewRootForTest compose = (ViewRootForTest) ((ViewGroup) drawn.getAutoLayout().getChildAt(0)).getChildAt(0);
        SemanticsNode row = compose.getSemanticsOwner().getRootSemanticsNode().getChildren().get(0);
        assertEquals("Content generated by AI may be inaccurate.",
                SemanticsConfigurationKt.getOrNull(row.getConfig(), SemanticsProperties.INSTANCE.getText()).get(0).getText());
        SemanticsConfigurationKt.getOrNull(row.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TestViews.tap(popup.getContentView(), "Wrong details");
        popup.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(drawn.getString(R.string.feedback_submitted_toast),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }
}
