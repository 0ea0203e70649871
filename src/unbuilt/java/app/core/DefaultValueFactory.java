/*
 * Supplier whose result depends only on the index fixed at construction. Indices 0 to 28 map to
 * fixed factories: AI-library schema, template and tool serializers, list serializers for
 * autolayout data, a map serializer, zero offsets, a started snapshot observer and a few
 * constants. Any other index yields a new EmptyState. Cases 17, 21 and 28 hand out shared objects,
 * and most others build a new object per call.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import com.google.firebase.ai.common.TemplateGenerateContentRequest;
import com.google.firebase.ai.type.Schema;
import com.google.firebase.ai.type.TemplateFunctionDeclaration;
import com.google.firebase.ai.type.TemplateTool;
import com.google.firebase.ai.type.ThinkingConfig;
import com.google.firebase.ai.type.ThinkingLevel;
import com.google.firebase.ai.type.Tool;

import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;
import qr.barcode.scanner.anyscan.autolayout.data.TableData;
import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

public final class DefaultValueFactory implements Supplier {
    /**
     * Values outside 0 to 28, including negatives, reach the default branch.
     */
    public final int caseIndex;

    public DefaultValueFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        Object result;

        switch (this.caseIndex) {
            case 0:
                result = Schema.InternalOpenAPI.a();
                break;
            case 1:
                result = Schema.InternalOpenAPI.d();
                break;
            case 2:
                result = Schema.InternalOpenAPI.c();
                break;
            case 3:
                result = Schema.InternalOpenAPI.b();
                break;
            case 4:
                result = new IntWrapper2(0);
                break;
            case 5: {
                // Cases 5 and 16 read a static holder field, which forces its class to initialise,
                // and then supply null.
                LocalProvider local = NullableLocalHolder.LOCAL;
                return null;
            }
            case 6:
                // String and value serializers build a map serializer. The trailing 1 is passed as
                // given.
                result = new MapSerializerImpl(StringSerializerImpl.INSTANCE, ValueSerializerImpl.INSTANCE, 1);
                break;
            case 7: {
                // The companion read only forces class initialisation. The result is a plain list
                // serializer, the same kind that cases 8, 9 and 20 return.
                SimilarBreedsCompanion companion = SimilarBreedsData.Companion;
                result = BuiltinSerializersKt.ListSerializer(SimilarBreedSerializer.INSTANCE);
                break;
            }
            case 8:
                result = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
                break;
            case 9: {
                TableDataCompanion companion = TableData.Companion;
                result = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
                break;
            }
            case 10: {
                TableDataCompanion companion = TableData.Companion;
                // Gives a serializer for a list of lists of strings.
                result = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
                break;
            }
            case 11:
                result = TemplateFunctionDeclaration.Internal.b();
                break;
            case 12:
                result = TemplateFunctionDeclaration.Internal.a();
                break;
            case 13:
                result = TemplateGenerateContentRequest.a();
                break;
            case 14:
                result = TemplateGenerateContentRequest.b();
                break;
            case 15:
                result = TemplateTool.Internal.a();
                break;
            case 16: {
                LocalProvider local = OptionalLocalHolder.LOCAL;
                return null;
            }
            case 17:
                return DefaultMarker.INSTANCE;
            case 18:
                // Cases 18 and 19 give equal zero offsets, but each call builds a new object.
                return new IntOffset(0L);
            case 19:
                return new IntOffset(0L);
            case 20: {
                TextListDataCompanion companion = TextListData.Companion;
                result = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
                break;
            }
            case 21:
                result = SharedDefaults.DEFAULT;
                break;
            case 22:
                result = ThinkingConfig.Internal.a();
                break;
            case 23:
                result = ThinkingLevel.Internal.a();
                break;
            case 24:
                result = Tool.a();
                break;
            case 25:
                result = Tool.Internal.a();
                break;
            case 26: {
                // Both components are zero, packed into one long before wrapping.
                long packed = PackedFloats.pack(0.0f, 0.0f);
                return new PackedFloatPair(packed);
            }
            case 27: {
                // The observer is started before it is returned, so every call yields a separate
                // running instance.
                SnapshotObserver observer = new SnapshotObserver(new ChangeCallback(14));
                observer.start();
                result = observer;
                break;
            }
            case 28:
                return Boolean.TRUE;
            default:
                // Unknown indices do not throw; they fall back to an empty state.
                return new EmptyState();
        }

        return result;
    }
}
