/*
 * Packs many small single-argument functions into one class, choosing the behavior by an integer
 * kind fixed at construction. invoke switches on kind, and each case casts its argument to its own
 * expected type, so passing the wrong type for a kind throws ClassCastException. The cases convert
 * between typed and string preference keys and entries, configure JSON builders, style a Markdown
 * view, draw on a canvas, rewrite regex matches, store a trimmed search query, prune preference
 * sets, fan a value out to registered listeners and pull text from AI responses. A kind with no
 * case of its own only gets a null check in default.
 */
package app.core;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.GenerateContentResponse;
import com.google.firebase.ai.type.GenerateObjectResponse;
import com.google.firebase.ai.type.TextPart;
import com.mukesh.MarkdownView;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;

public final class TaggedLambda implements Invokable {
    /**
     * Selects the branch of invoke; it never changes after construction.
     */
    public final int kind;

    public TaggedLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 27 ignore their argument and return Unit.
                return Unit.INSTANCE;
            case 1:
                return Candidate.Internal.configureContent((Content.Builder) obj);
            case 2:
                Map.Entry typedEntry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(typedEntry, "$this$DelegatingMutableSet");
                // Kinds 2 and 3 are inverse mappings: 2 turns a TypedKey entry into one keyed by
                // the key's name, 3 turns a String-keyed entry into one keyed by
                // KeyFactory.stringKey; both use index 0 and keep the value.
                return new IndexedEntry(0, ((TypedKey) typedEntry.getKey()).name, typedEntry.getValue());
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                return new IndexedEntry(0, KeyFactory.stringKey((String) entry.getKey()), entry.getValue());
            case 4:
                Intrinsics.checkNotNullParameter((TypedKey) obj, "$this$DelegatingMutableSet");
                // Kinds 4 and 5 do the same conversion for a bare key, TypedKey to name and String
                // to key.
                return ((TypedKey) obj).name;
            case 5:
                Intrinsics.checkNotNullParameter((String) obj, "$this$DelegatingMutableSet");
                return KeyFactory.stringKey((String) obj);
            case 6:
                JsonBuilder f = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(f, "$this$Json");
                // Kind 6 turns on all four options; kinds 10 and 11 set the same ones except
                // explicitNulls.
                f.ignoreUnknownKeys = true;
                f.isLenient = true;
                f.explicitNulls = true;
                f.coerceInputValues = true;
                return Unit.INSTANCE;
            case 7:
                // Only checks the type: a non-Integer throws, and null passes through.
                return (Integer) obj;
            case 8:
                String it = (String) obj;
                ChemicalComposition.Companion companion = ChemicalComposition.Companion;
                Intrinsics.checkNotNullParameter(it, "it");
                // Appends a list separator, so "Iron" becomes "Iron, ".
                return it.concat(", ");
            case 9:
                MarkdownView markdownView = (MarkdownView) obj;
                Intrinsics.checkNotNullParameter(markdownView, "it");
                markdownView.setColor("#656E75");
                // Makes the page, lists, tables, code and quote blocks transparent
                String jsCode = "(function() {\n    // 设置根元素和body透明\n    document.documentElement.style.backgroundColor = \"transparent\";\n    document.body.style.backgroundColor = \"transparent\";\n    \n    // 设置markdown容器透明\n    var elements = document.querySelectorAll(\".markdown-light\");\n    for (var i = 0; i < elements.length; i++) {\n        elements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置列表透明\n    var listElements = document.querySelectorAll(\".markdown-light ul\");\n    for (var i = 0; i < listElements.length; i++) {\n        listElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置表格透明\n    var tableElements = document.querySelectorAll(\".markdown-light table, .markdown-light th, .markdown-light td\");\n    for (var i = 0; i < tableElements.length; i++) {\n        tableElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置代码块透明\n    var codeElements = document.querySelectorAll(\".markdown-light pre, .markdown-light code\");\n    for (var i = 0; i < codeElements.length; i++) {\n        codeElements[i].style.backgroundColor = \"transparent\";\n    }\n    \n    // 设置引用块透明\n    var blockquoteElements = document.querySelectorAll(\".markdown-light blockquote\");\n    for (var i = 0; i < blockquoteElements.length; i++) {\n        blockquoteElements[i].style.backgroundColor = \"transparent\";\n    }\n})();";
                // The null callback means the script's result is discarded.
                markdownView.evaluateJavascript(jsCode, null);
                return Unit.INSTANCE;
            case 10:
                JsonBuilder f2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(f2, "$this$Json");
                f2.ignoreUnknownKeys = true;
                f2.isLenient = true;
                f2.coerceInputValues = true;
                return Unit.INSTANCE;
            case 11:
                JsonBuilder f3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(f3, "$this$Json");
                f3.ignoreUnknownKeys = true;
                f3.isLenient = true;
                f3.coerceInputValues = true;
                return Unit.INSTANCE;
            case 12:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Circle filling half the smaller side, centered on the canvas
                DrawScope.drawCircleDefault(drawScope, LongHolder.circleColor, Dimensions.sizeOf(drawScope.getSize()) / 2, drawScope.getCenter(), 120);
                return Unit.INSTANCE;
            case 13:
                ContentConverterEntry converterEntry = (ContentConverterEntry) obj;
                Intrinsics.checkNotNullParameter(converterEntry, "it");
                // Returns the converter's own toString text.
                return converterEntry.converter.toString();
            case 14:
                // A safe cast: any argument that is not an ElementKey, including null, gives null.
                return obj instanceof ElementKey ? (ElementKey) obj : null;
            case 15:
                // Integer division truncates toward zero, so 7 gives 2 and -7 gives -2.
                return Integer.valueOf(((Integer) obj).intValue() / 3);
            case 16:
                return Boolean.TRUE;
            case 17:
                MatchContext match = (MatchContext) obj;
                Intrinsics.checkNotNullParameter(match, "match");
                Matcher matcher = match.matcher;
                MatchGroups matchGroups = match.groups;
                // Group 5 is looked up only after checking the size, since a match with fewer
                // groups has no index 5; when present, only its first character is returned.
                if (matchGroups.size() > 5 && matchGroups.get(5) != null) {
                    MatchGroup matchGroup = matchGroups.get(5);
                    Intrinsics.checkNotNull(matchGroup);
                    return String.valueOf(matchGroup.value.charAt(0));
                }
                // A match where group 4 took part is returned unchanged.
                if (matchGroups.get(4) != null) {
                    String group = matcher.group();
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    return group;
                }
                // Neither group 5 nor group 4 matched, so the first character of the match is
                // replaced by "&". For example, "_lt;" becomes "&lt;".
                String group2 = matcher.group();
                Intrinsics.checkNotNullExpressionValue(group2, "group(...)");
                String substring = group2.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return "&".concat(substring);
            case 18:
                String str = (String) obj;
                StringHolder stringHolder = SearchState.holder;
                String query = null;
                // Null input and input that is empty after StringUtils.trim both store null, so an
                // empty query is never kept.
                if (str != null) {
                    String trimmed = StringUtils.trim(str).toString();
                    if (trimmed != null && trimmed.length() > 0) {
                        query = trimmed;
                    }
                }
                // Overwrites the shared holder on every call, replacing any earlier query.
                stringHolder.value = query;
                return Unit.INSTANCE;
            case 19:
                // Only null-checks its argument and returns Unit.
                Intrinsics.checkNotNullParameter((ExploreChatMode) obj, "it");
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter((CorruptionException) obj, "ex");
                // On a corrupt store, this returns the default session config as the replacement
                // value.
                return MultiTypeSerializer.DEFAULT_SESSION_CONFIG;
            case 21:
                // Kinds 21 to 23 each pass the part to a different text extractor.
                return GenerateContentResponse.textOf((TextPart) obj);
            case 22:
                return GenerateContentResponse.thoughtTextOf((TextPart) obj);
            case 23:
                return GenerateObjectResponse.textOf((TextPart) obj);
            case 24:
                ImageRequest request = (ImageRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                // Identity function after a null check.
                return request;
            case 25:
                // Listeners run while LOCK is held, and the size is read before the loop, so a
                // listener appended during dispatch is not called in this round.
                synchronized (Bridge.LOCK) {
                    List listeners = Bridge.listeners;
                    int size = ((Collection) listeners).size();
                    for (int i = 0; i < size; i++) {
                        ((Invokable) listeners.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                androidx.datastore.preferences.core.MutablePreferences edit = (androidx.datastore.preferences.core.MutablePreferences) obj;
                PreferenceKey<Long> preferenceKey = TimeKeys.DAY_KEY;
                long count = 0;
                // Keep only today's entry in each set; drop sets without it
                for (Map.Entry prefEntry : edit.asMap().entrySet()) {
                    if (prefEntry.getValue() instanceof Set) {
                        PreferenceKey<Set<String>> key = (PreferenceKey) prefEntry.getKey();
                        Set<String> set = (Set) prefEntry.getValue();
                        String today = TimeKeys.formatDay(System.currentTimeMillis());
                        if (set.contains(today)) {
                            edit.set(key, Set.of(today));
                            count++;
                        } else {
                            edit.remove(key);
                        }
                    }
                }
                // A zero count removes DAY_KEY instead of storing 0.
                if (count == 0) {
                    edit.remove(preferenceKey);
                } else {
                    edit.set(preferenceKey, Long.valueOf(count));
                }
                // Unlike the other cases, this one returns null, not Unit.
                return null;
            case 27:
                return Unit.INSTANCE;
            case 28:
                io.ktor.client.HttpClient config = (io.ktor.client.HttpClient) obj;
                Intrinsics.checkNotNullParameter(config, "$this$install");
                // Registers the default request and response transformers on the client.
                io.ktor.client.plugins.DefaultTransformKt.defaultTransformers(config);
                return Unit.INSTANCE;
            default:
                // Covers every kind above 28 and any negative kind.
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the preference-pruning function of kind 26.
     */
    public TaggedLambda(TimeKeys timeKeys) {
        this.kind = 26;
    }
}
