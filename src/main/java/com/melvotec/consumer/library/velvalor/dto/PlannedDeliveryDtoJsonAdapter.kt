/*
 * Converts between the JSON form of a planned delivery and PlannedDeliveryDto, and requires all
 * five keys. Strings, booleans and the nested meta object each go through their own adapter. The
 * meta adapter comes from Moshi, so the nested object is checked by whatever adapter is registered
 * for DeliveryOptionMetaDataDto. Values are gathered in nullable locals during one scan of the
 * keys and checked after endObject, and toJson writes the same keys in the same order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlannedDeliveryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlannedDeliveryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "available", "is_selected", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * javaPrimitiveType asks Moshi for the primitive boolean adapter, so available and is_selected
     * must be JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "available")

    private val metaAdapter: JsonAdapter<DeliveryOptionMetaDataDto> = moshi.adapter(DeliveryOptionMetaDataDto::class.java, kotlin.collections.emptySet(), "meta")

    override fun fromJson(reader: JsonReader): PlannedDeliveryDto {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var available: Boolean? = null
        var isSelected: Boolean? = null
        var meta: DeliveryOptionMetaDataDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                // The first argument is the Kotlin property name and the second is the JSON key;
                // in this adapter they differ only for isSelected and is_selected.
                3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "is_selected", reader)
                // Because meta is read by its own adapter, a meta object that lacks, for example,
                // start fails inside that nested read before this loop goes on.
                4 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with id, title, available and meta but no is_selected reaches this
        // point with isSelected still null, and the read throws a missing-property error for
        // is_selected.
        val result = PlannedDeliveryDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "is_selected", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: PlannedDeliveryDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    /**
     * Capacity 40 equals the output length: 21 for the prefix, 18 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlannedDeliveryDto").append(')')
    }
}
