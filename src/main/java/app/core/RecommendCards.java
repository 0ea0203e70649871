/*
 * Static helpers for the recommendation cards on the scan result page. RecommendCard and
 * ResultCard hand their arguments straight to the Kotlin composables. openCategory turns a tapped
 * card's position into a scan category, logs the tap and starts the camera for that category.
 * linkifyPrivacyText rebuilds the privacy text so that its links use LegalLinkSpan. maybeShowVip
 * decides between the VIP dialog and the VIP screen from purchase state, stored pop data and
 * remote config.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.fragment.EarnCreditFragment;

public abstract class RecommendCards {
    // The composables themselves are Kotlin (RecommendCardsCompose.kt); Java callers keep these names.
    public static final void RecommendCard(Modifier modifier, Composer composer, final int changed) {
        RecommendCardsComposeKt.RecommendCard(modifier, composer, changed);
    }

    public static final void ResultCard(final AutoLayoutPlan data, Composer composer, final int changed) {
        RecommendCardsComposeKt.ResultCard(data, composer, changed);
    }

    /**
     * Maps the card index to a scan category, logs a recommend_card_click event, then starts the
     * camera for that category.
     */
    public static final void openCategory(AutoLayoutPlan item, Context context, int index) {
        ScanCategory resultKind;
        // Card 1 opens the alternate category, every other card the default one
        if (index != 0) {
            if (index != 1) {
                ScanCategory.Companion.getClass();
                resultKind = ScanCategory.document;
            } else {
                ScanCategory.Companion.getClass();
                resultKind = ScanCategory.translation;
            }
        } else {
            ScanCategory.Companion.getClass();
            resultKind = ScanCategory.document;
        }
        // These two pairs become the analytics bundle. "from" is "result_page_" followed by the
        // recognized object's category, and "result" is the chosen category's title.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("from", "result_page_" + item.recognizeObject.category);
        String str = resultKind.title;
        pairs[1] = new Pair("result", str);
        Analytics3.logEvent("recommend_card_click", androidx.core.os.BundleKt.bundleOf(pairs));
        // When the context cannot be traced back to an Activity, only the analytics event is sent
        // and no camera screen opens.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity != null) {
            Object creator = CategoryData.CREATOR;
            // The category's name, image and title travel to the camera launch inside a
            // CategoryData.
            CameraLauncher.start(activity, new CategoryData(resultKind.name, resultKind.image, resultKind.title));
        }
    }

    /**
     * Loads the privacy and terms HTML string into the privacy_text TextView and replaces its link
     * spans with LegalLinkSpan. A null view, or a view without that TextView, is left unchanged.
     */
    public static final void linkifyPrivacyText(View view) {
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.privacy_text);
        if (textView != null) {
            textView.setText(Html.fromHtml(textView.getContext().getString(R.string.privacy_terms_text)));
            // LinkMovementMethod is needed so that taps on the clickable spans reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The spans are edited on a SpannableString copy of the text, so the loop's changes
            // appear only after the setText call below.
            SpannableString spannableString = new SpannableString(textView.getText());
            Object[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            // Replace every URL span with a LegalLinkSpan over the same range
            for (Object obj : spans) {
                URLSpan uRLSpan = (URLSpan) obj;
                int spanStart = spannableString.getSpanStart(uRLSpan);
                int spanEnd = spannableString.getSpanEnd(uRLSpan);
                int spanFlags = spannableString.getSpanFlags(uRLSpan);
                spannableString.removeSpan(uRLSpan);
                // Start, end and flags are read before the old span is removed, because its
                // position cannot be looked up once it is gone.
                spannableString.setSpan(new LegalLinkSpan(uRLSpan, textView, 0), spanStart, spanEnd, spanFlags);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * Acts only when the activity's class name starts with qr.barcode.scanner. The VIP dialog
     * shows only when all of these hold: the user has not purchased, the pop count has reached the
     * auto-reward threshold, the last pop was within seven days, slot_vip_auto_reward is
     * non-empty, and from starts with neither setting nor toolbar_icon. Otherwise the VIP screen
     * opens with false.
     */
    public static final void maybeShowVip(FragmentActivity fragmentActivity, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String name = fragmentActivity.getClass().getName();
        if (kotlin.text.StringsKt.startsWith(name, "qr.barcode.scanner", false)) {
            kotlin.Lazy lazyValue = EarnCreditFragment.autoRewardThreshold;
            // 604800000 ms is seven days since the last pop
            if (!Billing.isPurchased() && ScannerPrefs.getVipDialogPopCount() >= ((Number) EarnCreditFragment.autoRewardThreshold.getValue()).longValue() && System.currentTimeMillis() - ScannerPrefs.getVipDialogLastPopTime() <= 604800000L && RemoteConfig.getString("slot_vip_auto_reward").length() != 0 && !kotlin.text.StringsKt.startsWith(from, "setting", false) && !kotlin.text.StringsKt.startsWith(from, "toolbar_icon", false)) {
                ScannerDialogs.showVipDialog(fragmentActivity, from);
                return;
            }
            String str = VipActivity.TAG;
            VipLauncher.open(fragmentActivity, from, false);
        }
    }
}
