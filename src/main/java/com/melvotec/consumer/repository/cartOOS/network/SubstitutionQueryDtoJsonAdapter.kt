/*
 * Converts SubstitutionQueryDto to and from a JSON object with the keys sku and
 * requested_quantity, the second mapped to requestedQuantity. A String adapter and an int adapter
 * are looked up once and reused. Reading accepts keys in any order and skips unknown ones. Both
 * fields are required once the object closes.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SubstitutionQueryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubstitutionQueryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sku", "requested_quantity")

    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val requestedQuantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestedQuantity")

    override fun fromJson(reader: JsonReader): SubstitutionQueryDto {
        var sku: String? = null
        var requestedQuantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is sku and 1 is requested_quantity, matching the Options order. If a key
                // repeats, its last value is kept.
                0 -> sku = skuAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)
                // The int adapter rejects numbers that are not whole, so 2 is read as 2 but 2.5
                // fails.
                1 -> requestedQuantity = requestedQuantityAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "requestedQuantity",
                    "requested_quantity",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstitutionQueryDto(
            sku = sku ?: throw missingProperty("sku", "sku", reader),
            requestedQuantity = requestedQuantity
                ?: throw missingProperty("requestedQuantity", "requested_quantity", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubstitutionQueryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        // Keys are always written in this order, so a query with sku ABC and quantity 2 becomes
        // {"sku":"ABC","requested_quantity":2}.
        skuAdapter.toJson(writer, value.sku)
        writer.name("requested_quantity")
        requestedQuantityAdapter.toJson(writer, value.requestedQuantity)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("SubstitutionQueryDto")
        append(')')
    }
}
