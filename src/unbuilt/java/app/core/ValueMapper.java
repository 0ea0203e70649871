/*
 * Multi-purpose callback that applies one stored string in a way chosen by kind. Depending on the
 * kind it acts as a name predicate, adds content text or sets Compose semantics. It can also write
 * a DataStore preference, build a MarkdownView, merge text or fill a table cell. The first
 * constructor takes the kind explicitly, and the second always selects kind 3.
 */
package app.core;

import android.content.Context;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.ai.type.Content;
import com.mukesh.MarkdownView;

public final class ValueMapper implements Invokable {
    public final int kind;
    public final String value;

    public ValueMapper(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    /**
     * The DataStoreManager argument is not stored; only the string is kept.
     */
    public ValueMapper(DataStoreManager dataStoreManager, String str) {
        this.kind = 3;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NamedEntry entry = (NamedEntry) obj;
                Checks.checkNotNullParameter(entry, "");
                // Acts as a predicate, true when the entry's name equals the stored value.
                return Boolean.valueOf(Checks.areEqual(entry.name, this.value));
            case 1:
                Content.Builder builder = (Content.Builder) obj;
                Checks.checkNotNullParameter(builder, "$this$content");
                builder.addText(this.value);
                return Unit.INSTANCE;
            case 2:
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                Checks.checkNotNullParameter(semantics, "$this$semantics");
                String label = this.value;
                // A null label skips the first semantics call, but e.d with 5 is still applied.
                if (label != null) {
                    androidx.compose.ui.semantics.e.c(semantics, label);
                }
                androidx.compose.ui.semantics.e.d(semantics, 5);
                return Unit.INSTANCE;
            case 3:
                androidx.datastore.preferences.core.a_2 prefs = (androidx.datastore.preferences.core.a_2) obj;
                // The value is written under TYPE_KEY before applyType runs on the same
                // preferences, so applyType sees the new type; this case returns null, not Unit.
                prefs.d(DataStoreManager.TYPE_KEY, this.value);
                DataStoreManager.applyType(prefs, this.value);
                return null;
            case 4:
                SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
                androidx.compose.ui.semantics.e.c(semanticsReceiver, this.value);
                androidx.compose.ui.semantics.e.d(semanticsReceiver, 5);
                return Unit.INSTANCE;
            case 5:
                Context context = (Context) obj;
                Checks.checkNotNullParameter(context, "context");
                MarkdownView markdownView = new MarkdownView(context, null, 6, 0);
                // Kinds 5 and 6 build the same MarkdownView from the stored text and differ only
                // in the listener argument, 28 or 29.
                markdownView.b(this.value, new MarkdownListener(28));
                return markdownView;
            case 6:
                Context viewContext = (Context) obj;
                Checks.checkNotNullParameter(viewContext, "context");
                MarkdownView otherMarkdownView = new MarkdownView(viewContext, null, 6, 0);
                otherMarkdownView.b(this.value, new MarkdownListener(29));
                return otherMarkdownView;
            case 7:
                String text = (String) obj;
                Checks.checkNotNullParameter(text, "");
                // When StringUtils.isBlank holds for text, the longer of the two strings is
                // returned, with ties going to text. For example, text "  " with value "abc" gives
                // "abc" because 2 < 3. Otherwise the result is StringParts.combine(value, text).
                return StringUtils.isBlank(text) ? text.length() < this.value.length() ? this.value : text : StringParts.combine(this.value, text);
            case 8:
                TextView view = (TextView) obj;
                Checks.checkNotNullParameter(view, "$this$addDynamicView");
                view.setText(this.value);
                // Width 0 with weight 1.0 makes the cell share the row's width with other weighted
                // cells; -2 is WRAP_CONTENT for the height.
                view.setLayoutParams(new TableRow.LayoutParams(0, -2, 1.0f));
                return Unit.INSTANCE;
            default:
                ((Content.Builder) obj).addText(this.value);
                return Unit.INSTANCE;
        }
    }
}
