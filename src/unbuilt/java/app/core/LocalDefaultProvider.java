/*
 * Builds the default value for one slot, chosen by the selector fixed at construction. invoke()
 * switches on that selector on every call, so results made with new, such as list serializers and
 * providers, are fresh objects each time. Some selectors return constants, or remote-config values
 * with hard-coded fallbacks. One builds a Firebase Storage client for the default app. The
 * selectors for values that must be supplied explicitly throw instead of returning anything.
 */
package app.core;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ai.type.CitationMetadata;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository;

public final class LocalDefaultProvider implements Supplier {
    /**
     * Values 0 to 28 have their own case; every other value, including negatives, reaches the
     * default branch.
     */
    public final int selector;

    public LocalDefaultProvider(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        // The same unit instance is returned for selectors 3 and 9.
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ListItemSerializer listItemSerializer = ListItemSerializer.INSTANCE;
                return new ElementListSerializer(listItemSerializer, 0);
            case 1:
                // Nineteen locale codes, in this order, are passed together with the integer 6 and
                // three category options.
                List<String> list = CollectionUtil.listOf(new String[]{"en", "ar", "de", "es", "fr", "in", "it", "ja", "ko", "ms", "pt", "ru", "th", "tr", "vi", "nl", "sv", "zh-rCN", "zh-rTW"});
                return new CategoryConfig(list, 6, CollectionUtil.listOf(new CategoryOption[]{CategoryOption.PRIMARY, CategoryOption.SECONDARY, CategoryOption.TERTIARY}));
            case 2:
                EntryItemSerializer entryItemSerializer = EntryItemSerializer.INSTANCE;
                return new ElementListSerializer(entryItemSerializer, 0);
            case 3:
                return unit;
            case 4:
                // Selectors 4, 13, 18 and 20 to 24 throw IllegalStateException at once, so
                // reaching them means no value was supplied.
                throw new IllegalStateException("Character cannot be null");
            case 5:
                String e = RemoteConfigStore.getString("explore_chat_more_questions_pid");
                // Only an empty remote string falls back to the built-in id; a whitespace-only
                // string is returned as it is.
                return e.length() <= 0 ? "3_17_1" : e;
            case 6:
                return ChatRepository.INSTANCE.createDefault();
            case 7:
                CompositionItemSerializer compositionItemSerializer = CompositionItemSerializer.INSTANCE;
                return new ElementListSerializer(compositionItemSerializer, 0);
            case 8:
                return CitationMetadata.Internal.a();
            case 9:
                return unit;
            case 10:
                return new io.ktor.utils.io.a_2();
            case 11:
                // This uses the default FirebaseApp, which must already be initialised or
                // getInstance throws.
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                firebaseApp.a();
                AppOptions options = firebaseApp.c;
                String str = options.storageBucket;
                // With no bucket configured, the client is requested with a null location.
                if (str == null) {
                    return StorageClient.getInstance(firebaseApp, null);
                }
                try {
                    // keeps the checked exception catchable below
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    firebaseApp.a();
                    return StorageClient.getInstance(firebaseApp, StorageUriUtil.normalize("gs://" + options.storageBucket));
                } catch (UnsupportedEncodingException e2) {
                    // A parse failure is logged with the raw bucket name and rethrown as
                    // IllegalArgumentException.
                    Log.e("FirebaseStorage", "Unable to parse bucket:".concat(str), e2);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            case 12:
                return new LinkPolicy(0);
            case 13:
                throw new IllegalStateException("No local ImageTransformer");
            case 14:
                Map mapOf = kotlin.collections.b_2.h();
                return new MarkdownResources(mapOf);
            case 15:
                SpecialAction specialAction = new SpecialAction(13);
                return new ActionHandlerProvider(specialAction);
            case 16:
                return new DefaultMarkdownComponents();
            case 17:
                return DefaultsFactory.create();
            case 18:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 19:
                return new LinkPolicy(1);
            case 20:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 21:
                throw new IllegalStateException("No local MarkdownColors");
            case 22:
                throw new IllegalStateException("No local MarkdownTypography");
            case 23:
                throw new IllegalStateException("No local Padding");
            case 24:
                throw new IllegalStateException("No local MarkdownDimens");
            case 25:
                // both 1.0f values packed into one long
                return new ScaleHolder((long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL);
            case 26:
                return new OffsetHolder(PackedFloats.pack(0.0f, 0.0f));
            case 27:
                // Selector 27 yields null, so its consumers must accept a missing value.
                return null;
            case 28:
                ErrorUtil.fail("Unexpected call to default provider");
                // This throw stops the branch from falling through if fail ever returns normally.
                throw new KotlinNothingValueException();
            default:
                long d = RemoteConfigStore.getLong("loyal_entry_anyscan_cnt");
                // A remote value of 0 falls back to 10; any other value, for example 25, is
                // returned boxed as it is.
                return Long.valueOf(d == 0L ? 10L : d);
        }
    }
}
