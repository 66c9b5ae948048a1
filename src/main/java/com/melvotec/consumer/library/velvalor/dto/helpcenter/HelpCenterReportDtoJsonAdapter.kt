/*
 * Converts HelpCenterReportDto to and from a JSON object with the keys item_id, sku, quantity,
 * reason and photos. fromJson reads the members in any order into nullable locals, skips unknown
 * keys and lets a repeated key overwrite the earlier value. Every field is required: a null value
 * fails at once, and an absent key fails after endObject. Three fields share one String adapter,
 * quantity goes through Moshi's Int adapter and photos goes through a List<String> adapter. toJson
 * writes all five keys in the options order.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpCenterReportDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterReportDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "item_id", "sku", "quantity", "reason", "photos"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")
    /**
     * Reads a JSON number as an Int, so 2 gives 2. A value that cannot be represented exactly as
     * an Int, such as 2.5, makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")
    /**
     * The elements of photos are read with Moshi's String adapter. The list itself must not be
     * null, which fromJson checks.
     */
    private val photosListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterReportDto)"

    override fun fromJson(reader: JsonReader): HelpCenterReportDto {
        reader.beginObject()
        var itemId: String? = null
        var sku: String? = null
        // Kept as Int? so that null can mean the key has not been seen yet. A JSON 0 is a real
        // value and passes the check below.
        var quantity: Int? = null
        var reason: String? = null
        var photos: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemId", "item_id", reader)
                1 -> sku = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sku", "sku", reader)
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                4 -> photos = photosListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photos", "photos", reader)
            }
        }
        reader.endObject()
        // The checks run in field order, so an object that holds only sku reports item_id as the
        // missing key.
        if (itemId == null) throw Util.missingProperty("itemId", "item_id", reader)
        if (sku == null) throw Util.missingProperty("sku", "sku", reader)
        if (quantity == null) throw Util.missingProperty("quantity", "quantity", reader)
        if (reason == null) throw Util.missingProperty("reason", "reason", reader)
        if (photos == null) throw Util.missingProperty("photos", "photos", reader)
        return HelpCenterReportDto(itemId, sku, quantity, reason, photos)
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
        photosListAdapter.toJson(writer, value_.photos)
        writer.endObject()
    }
}
