/*
 * Builds a polymorphic serializer for ComponentData over its fourteen listed subclasses, and
 * returns either that serializer or a list of it depending on kind. The subclasses and their
 * serializers come as two parallel arrays, each serializer taken from its class's Companion, and
 * SealedClassSerializer maps each serial name to its serializer. A fresh serializer is built on
 * every invoke.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import qr.barcode.scanner.anyscan.autolayout.data.AdData;
import qr.barcode.scanner.anyscan.autolayout.data.CardData;
import qr.barcode.scanner.anyscan.autolayout.data.ChemicalComposition;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.DiagnoseData;
import qr.barcode.scanner.anyscan.autolayout.data.GroupData;
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.anyscan.autolayout.data.PlantCycleData;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyListData;
import qr.barcode.scanner.anyscan.autolayout.data.QAData;
import qr.barcode.scanner.anyscan.autolayout.data.SearchData;
import qr.barcode.scanner.anyscan.autolayout.data.SimilarBreedsData;
import qr.barcode.scanner.anyscan.autolayout.data.TableData;
import qr.barcode.scanner.anyscan.autolayout.data.TextData;
import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

/**
 * Lazily builds the serializer of a list of components (kind 16: a group's items); each item is
 * told apart by the serial name of its component type.
 */
public final class ComponentListSupplier implements Function0<Object> {
    /**
     * Only 7 is tested; every other value, including the 16 of a group's items, yields the list
     * form.
     */
    public final int kind;

    public ComponentListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Position matters: entry i here must be the class whose serializer is entry i in the
        // array below, and both arrays must keep the same length.
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(AdData.class),
                Reflection.getOrCreateKotlinClass(CardData.class),
                Reflection.getOrCreateKotlinClass(ChemicalComposition.class),
                Reflection.getOrCreateKotlinClass(DiagnoseData.class),
                Reflection.getOrCreateKotlinClass(GroupData.class),
                Reflection.getOrCreateKotlinClass(MarkdownData.class),
                Reflection.getOrCreateKotlinClass(PlantCycleData.class),
                Reflection.getOrCreateKotlinClass(PropertyListData.class),
                Reflection.getOrCreateKotlinClass(QAData.class),
                Reflection.getOrCreateKotlinClass(SearchData.class),
                Reflection.getOrCreateKotlinClass(SimilarBreedsData.class),
                Reflection.getOrCreateKotlinClass(TableData.class),
                Reflection.getOrCreateKotlinClass(TextData.class),
                Reflection.getOrCreateKotlinClass(TextListData.class)};
        // Serial names come from these serializers, for instance chemical_composition from
        // ChemicalCompositionSerializer's descriptor. Decoding reads the class discriminator and
        // picks the serializer with the matching serial name, and two subclasses sharing a name
        // are rejected when the serializer is built.
        KSerializer[] serializers = {
                AdData.Companion.serializer(),
                CardData.Companion.serializer(),
                ChemicalComposition.Companion.serializer(),
                DiagnoseData.Companion.serializer(),
                GroupData.Companion.serializer(),
                MarkdownData.Companion.serializer(),
                PlantCycleData.Companion.serializer(),
                PropertyListData.Companion.serializer(),
                QAData.Companion.serializer(),
                SearchData.Companion.serializer(),
                SimilarBreedsData.Companion.serializer(),
                TableData.Companion.serializer(),
                TextData.Companion.serializer(),
                TextListData.Companion.serializer()};
        // The first argument is the serial name of the base type itself; encoding looks up a
        // value's serializer among these entries by the value's runtime class.
        SealedClassSerializer<ComponentData> item = new SealedClassSerializer<ComponentData>(
                "qr.barcode.scanner.anyscan.autolayout.data.ComponentData",
                Reflection.getOrCreateKotlinClass(ComponentData.class), subclasses, serializers);
        // Kind 7: one component (a plan's header); the other kinds: a list of them.
        return kind == 7 ? item : BuiltinSerializersKt.ListSerializer(item);
    }
}
