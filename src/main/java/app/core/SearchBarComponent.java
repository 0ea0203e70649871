/*
 * Builds an autolayout search bar from its SearchData. It inflates the layout into the parent,
 * finds the enter button, search button and text field, and wires all three to one shared
 * WebSearchAction. The field shows the data's hint both as its text and as its hint, and a focus
 * listener hides the keyboard when focus leaves. A missing child stops the wiring and throws.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import qr.barcode.scanner.anyscan.autolayout.data.SearchData;

/**
 * The autolayout search bar (kind 0 of ViewBinder, moved here unchanged): payload holds the
 * search data it shows.
 */
public final class SearchBarComponent {
    /**
     * Typed as Object but cast to SearchData when the bar is built. The constructor only ever
     * stores SearchData.
     */
    public Object payload;

    public SearchBarComponent(SearchData data) {
        this.payload = data;
    }

    /**
     * Inflates the search bar and wires its listeners. If a required child is missing, throws with
     * that view's resource name.
     */
    public void inflateSearchBar(ViewGroup parent) {
        final SearchData data = (SearchData) this.payload;
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_component_search, parent, false);
        parent.addView(root);
        // missingId always tracks the next view looked up, so the message names the first one that
        // is absent.
        int missingId = R.id.enter_button;
        ImageView enterButton = (ImageView) ViewBindings.findChildViewById(root, R.id.enter_button);
        if (enterButton != null) {
            LinearLayout layout = (LinearLayout) root;
            missingId = pixie.remote.push.R.id.search_button;
            ImageView searchButton = (ImageView) ViewBindings.findChildViewById(root, pixie.remote.push.R.id.search_button);
            if (searchButton != null) {
                missingId = R.id.search_text;
                EditText searchText = (EditText) ViewBindings.findChildViewById(root, R.id.search_text);
                if (searchText != null) {
                    searchText.setText(data.getSearchHint());
                    searchText.setHint(data.getSearchHint());
                    // One action instance serves the keyboard search key and both buttons, so all
                    // three run the same search over the same field and parent.
                    final WebSearchAction action = new WebSearchAction(searchText, parent);
                    searchText.setOnEditorActionListener(new SearchEditorActionListener(action));
                    searchText.setOnFocusChangeListener(new SearchFocusListener());
                    searchButton.setOnClickListener(new SearchClickListener(action, 0));
                    enterButton.setOnClickListener(new SearchClickListener(action, 1));
                    // The tag is the qualified name of this class, "app.core.SearchBarComponent",
                    // read through Kotlin reflection.
                    layout.setTag(Reflection.getOrCreateKotlinClass(SearchBarComponent.class).getQualifiedName());
                    return;
                }
            }
        }

        // Reached only when a lookup returned null, and missingId then holds that view's id.
        // Example: a layout with both buttons but no search_text throws with the resource name of
        // R.id.search_text.
        String resourceName = root.getResources().getResourceName(missingId);
        NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw error;
    }
}
