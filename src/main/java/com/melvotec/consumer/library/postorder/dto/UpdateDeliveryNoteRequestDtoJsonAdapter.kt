/*
 * Serialises UpdateDeliveryNoteRequestDto to and from a JSON object with the keys address_id and
 * delivery_note. fromJson matches each key against options, reads both values with one string
 * adapter and collects them in nullable locals. It builds the DTO only after the object closes.
 * Null values and absent keys raise errors that name both the Kotlin property and the JSON key.
 * toJson writes the two keys in a fixed order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateDeliveryNoteRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeliveryNoteRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_id", "delivery_note")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressId")

    override fun fromJson(reader: JsonReader): UpdateDeliveryNoteRequestDto? {
        var addressId: String? = null
        var deliveryNote: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"address_id":"a1","extra":5,"delivery_note":"n"}, the indices come out as 0, -1
            // and 1. The extra key and its value are skipped, and the DTO gets a1 and n.
            when (reader.selectName(options)) {
                0 -> addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressId", "address_id", reader,
                )
                1 -> deliveryNote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deliveryNote", "delivery_note",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the required-field checks, so a reader
        // shared with a larger document is left positioned after this object.
        reader.endObject()
        return UpdateDeliveryNoteRequestDto(
            addressId = addressId ?: throw Util.missingProperty("addressId", "address_id", reader),
            deliveryNote = deliveryNote ?: throw Util.missingProperty("deliveryNote", "delivery_note", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateDeliveryNoteRequestDto?) {
        // A null value throws instead of writing JSON null; nullSafe() wrapping is the way to
        // accept null.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_id")
        stringAdapter.toJson(writer, `value`.addressId)
        writer.name("delivery_note")
        stringAdapter.toJson(writer, `value`.deliveryNote)
        writer.endObject()
    }

    /**
     * 50 = 21 for the prefix + 28 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdateDeliveryNoteRequestDto").append(')')
    }
}
