package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

import org.json.JSONObject

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.ComponentType
import qr.barcode.scanner.anyscan.autolayout.data.GroupData

data class ComponentJson(
    val type: String,
    val data: JSONObject,
) {
    @OptIn(InternalSerializationApi::class)
    fun toComponentData(): ComponentData? {
        return try {
            // An unknown type name yields null rather than an error.
            val componentType = ComponentType.entries.find { it.typeName() == type } ?: return null
            if (componentType == ComponentType.GROUP) {
                val title = data.optString("title")
                val icon = data.optString("icon")
                // Nested components that fail to convert are dropped, not fatal to the group.
                @Suppress("UNCHECKED_CAST")
                val parsed = (ItemParser.parseComponents(data) as List<ComponentJson>)
                    .mapNotNull { it.toComponentData() }
                GroupData(title, icon, ArrayList(parsed))
            } else {
                val dataClass = componentType.dataClass()
                // Throws SerializationException when the class has no serializer.
                val serializer = dataClass.serializer()
                // Re-encodes the JSONObject as text so it can be decoded with the shared Json
                // settings.
                val jsonString = data.toString()
                ItemParser.json.decodeFromString(serializer, jsonString) as ComponentData
            }
        } catch (ex: Exception) {
            null
        }
    }

}
