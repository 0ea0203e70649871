/*
 * Converts a typed JSON component into its ComponentData form and returns null for anything that
 * fails to parse. A "group" is handled by recursion: its children are parsed with ItemParser and
 * converted one at a time, and children that fail are dropped. Every other type is decoded through
 * the plan's component list serializer.
 */
package app.core

import kotlinx.serialization.KSerializer

import org.json.JSONObject

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.GroupData

data class ComponentJson(
    val type: String,
    val data: JSONObject,
) {
    fun toComponentData(): ComponentData? {
        return try {
            if (type == "group") {
                val title = data.optString("title")
                val icon = data.optString("icon")
                @Suppress("UNCHECKED_CAST")
                val parsed = (ItemParser.parseComponents(data) as List<ComponentJson>)
                    .mapNotNull { it.toComponentData() }
                GroupData(title, icon, ArrayList(parsed))
            } else {
                // The plan's component list serializer tells the kinds apart by "type"; an unknown
                // type name throws and yields null.
                @Suppress("UNCHECKED_CAST")
                val serializer = AutoLayoutPlan.childSerializers[1].value as KSerializer<List<ComponentData>>
                // Wrapping the object in brackets turns it into a one-element list, so the list
                // serializer can decode it and first() takes the single component.
                val jsonString = "[" + data.toString() + "]"
                ItemParser.json.decodeFromString(serializer, jsonString).first()
            }
        } catch (ex: Exception) {
            null
        }
    }

}
