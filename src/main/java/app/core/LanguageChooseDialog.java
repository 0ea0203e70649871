/*
 * Shows a dialog listing display languages and marks the one saved in preferences. The constructor
 * builds an ordered map from label to language code, with the localized system-default label first
 * and mapped to an empty code. onViewCreated first checks that the required child views exist. It
 * then reads the "pref_locale" string and turns each map entry into a LanguageItem with a selected
 * flag. Finally it hands the list and a click callback to a LanguageAdapter on the RecyclerView.
 * The item list, adapter and selected index are kept in fields shared with that callback.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.ScannerApp;

public final class LanguageChooseDialog extends BaseDialogFragment {
    /**
     * Taken from ScannerApp.instance when the dialog is constructed, so that instance must already
     * be set before the dialog is created.
     */
    public final ScannerApp context;
    public final String systemDefaultLabel;
    public LanguageAdapter languageAdapter;
    /**
     * Holds the LinkedHashMap from linkedMapOf, typed as Object; onViewCreated casts it back to
     * Map<String, String>. Its insertion order is the order the rows appear in.
     */
    public final Object languageMap;
    public final ArrayList<LanguageItem> languageItems;
    /**
     * Stays -1 when no row matches the saved value; otherwise it is the index of the last matching
     * row.
     */
    public int selectedPosition = -1;

    public LanguageChooseDialog() {
        this.context = ScannerApp.instance;
        String string = this.context.getString(R.string.common_system_default);
        this.systemDefaultLabel = string;
        this.languageItems = new ArrayList<>();

        // The default entry is matched by its label rather than its code, so its empty value is
        // never compared with the saved preference.
        this.languageMap = MapsKt.linkedMapOf(
                new Pair<>(this.systemDefaultLabel, ""), // Default entry
                new Pair<>("English", "en"),
                new Pair<>("Deutsch", "de"),
                new Pair<>("Français", "fr"),
                new Pair<>("Español", "es"),
                new Pair<>("Português", "pt"),
                new Pair<>("Italiano", "it"),
                new Pair<>("Nederlands", "nl"),
                new Pair<>("Svenska", "sv"),
                new Pair<>("العربية", "ar"),
                new Pair<>("한국어", "ko"),
                new Pair<>("日本語", "ja"),
                new Pair<>("简体中文", "zh-cn"),
                new Pair<>("繁體中文", "zh-tw"),
                new Pair<>("Tiếng Việt", "vi"),
                new Pair<>("ไทย", "th"),
                new Pair<>("Indonesia", "id"),
                new Pair<>("Malaysian", "ms")
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Id of the view that is checked next; reported if it is missing
        int missingId = R.id.lanRecyclerView;
        // Each lookup runs only if the previous view was found, so missingId ends up naming the
        // first view that is absent.
        RecyclerView lanRc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.lanRecyclerView);
        if (lanRc != null) {
            missingId = R.id.leftGuidLine;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.leftGuidLine) != null) {
                missingId = R.id.rightGuidLine;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.rightGuidLine) != null) {
                    missingId = R.id.titleText;
                    TextView titleTV = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleTV != null) {
                        FrameLayout root = (FrameLayout) view;
                        int defaultPref = ScannerPrefs.DEFAULT_INT;
                        // Returns null when nothing has been saved yet.
                        String savedLanguage = ScannerPrefs.getStringPref(ScannerApp.instance, "pref_locale", null);
                        // A missing or empty saved value becomes the system-default label, which
                        // the default row compares against; with no saved preference, row 0 is
                        // selected and selectedPosition becomes 0.
                        if (savedLanguage == null || savedLanguage.length() == 0) {
                            savedLanguage = this.systemDefaultLabel;
                        }
                        titleTV.setText(context.getString(R.string.common_language));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(1);
                        layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(1);
                        lanRc.setLayoutManager(layoutManager);
                        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                        lanRc.setItemAnimator(itemAnimator);

                        // Cleared first so that running onViewCreated again for a recreated view
                        // does not append a second copy of every row.
                        languageItems.clear();

                        for (Map.Entry<String, String> entry : ((Map<String, String>) languageMap).entrySet()) {
                            String language = entry.getKey();
                            String code = entry.getValue();

                            boolean selected;
                            // The default row compares labels; every other row compares its code.
                            // A saved value of "fr" therefore selects "Français" at index 3, after
                            // the default row, English and Deutsch.
                            if (Intrinsics.areEqual(language, systemDefaultLabel)) {
                                selected = Intrinsics.areEqual(language, savedLanguage);
                            } else {
                                selected = Intrinsics.areEqual(code, savedLanguage);
                            }

                            LanguageItem item = new LanguageItem();
                            item.language = language;
                            item.selected = selected;
                            languageItems.add(item);

                            if (selected) {
                                // getLastIndex is size minus one, which is the index of the item
                                // just added.
                                selectedPosition = CollectionsKt.getLastIndex(languageItems);
                            }
                        }

                        // The callback receives this dialog, so it can reach languageItems,
                        // selectedPosition and languageAdapter.
                        LanguageClickCallback callback = new LanguageClickCallback(this);
                        languageAdapter = new LanguageAdapter(languageItems, callback);
                        lanRc.setAdapter(languageAdapter);

                        ViewGroup.LayoutParams lp = lanRc.getLayoutParams();
                        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                        // The list is sized to 65% of the screen height, truncated toward zero: a
                        // 2000 px screen gives 1300 px.
                        lp.height = (int) (screenHeight * 0.65);
                        lanRc.setLayoutParams(lp);
                        return;
                    }
                }
            }
        }
        // getResourceName gives the resource entry name of the first view that was not found, and
        // that name goes into the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getLayoutId() {
        // Return the layout ID for the dialog XML
        return R.layout.dialog_language_choose;
    }
}
