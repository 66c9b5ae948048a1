/*
 * Converts help center report JSON objects, keyed item_id, sku, quantity, reason and photos, to
 * HelpCenterReportDto and back. Three adapters, resolved once from Moshi, cover every field: one
 * String adapter shared by item_id, sku and reason, an Int adapter for quantity, and a
 * List<String> adapter for photos. fromJson fills local variables in any key order and requires
 * all five keys with non-null values. toJson writes them in the same fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpCenterReportDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCenterReportDto>() {
    /**
     * The indices 0 to 4 from selectName follow this order and must stay in step with the when
     * branches. Adding a key means adding both an entry here and a branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_id", "sku", "quantity",
        "reason", "photos")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "itemId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "quantity")

    /**
     * The parameterized type List<String> is built at runtime because a class literal cannot carry
     * the element type.
     */
    private val photosAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "photos")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("HelpCenterReportDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpCenterReportDto {
        var itemId: String? = null
        var sku: String? = null
        var quantity: Int? = null
        var reason: String? = null
        var photos: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "item_id", reader)
                1 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                        reader)
                // No range check is made, so zero or negative quantities are accepted as read.
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                3 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                // An empty array is a valid non-null list and passes. Only a JSON null fails here.
                4 -> photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
                        "photos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both the Kotlin property name and the JSON name are passed, so the error names itemId
        // and item_id where they differ.
        return HelpCenterReportDto(
            itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterReportDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_id")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.endObject()
    }
}
