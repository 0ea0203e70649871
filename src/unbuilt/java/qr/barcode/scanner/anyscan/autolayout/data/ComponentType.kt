/*
 * Pairs each server type name with the ComponentData subclass it decodes to. typeName() and
 * dataClass() are the only way to read them, since both constructor fields are private. The names
 * do not follow the constant names: MARKDOWN is "md", LIST decodes to TextListData, and AD keeps
 * upper case. So name() cannot stand in for typeName().
 */
package qr.barcode.scanner.anyscan.autolayout.data

import kotlin.reflect.KClass

/**
 * The component types of a server auto-layout, by the "type" name the server sends (each data class's
 * @SerialName) and the data class that name decodes to.
 */
enum class ComponentType(private val serialName: String, private val type: KClass<out ComponentData>) {
    TEXT("text", TextData::class),
    TABLE("table", TableData::class),
    MARKDOWN("md", MarkdownData::class),
    QA("qa", QAData::class),
    GROUP("group", GroupData::class),
    LIST("list", TextListData::class),
    AD("AD", AdData::class),
    SEARCH("search", SearchData::class),
    CARD("card", CardData::class),
    PROPERTY("property", PropertyListData::class),
    PHYSICAL_PROPERTIES("physical_properties", PhysicalPropertyData::class),
    CHEMICAL_COMPOSITION("chemical_composition", ChemicalComposition::class),
    PLANT_CYCLE("plant_cycle", PlantCycleData::class),
    CONDITION("condition", ConditionData::class),
    DIAGNOSE("diagnose", DiagnoseData::class),
    SIMILAR_BREEDS("similar_breeds", SimilarBreedsData::class);

    fun typeName(): String = serialName

    fun dataClass(): KClass<out ComponentData> = type
}
