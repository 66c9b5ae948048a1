/*
 * Reads and writes DeliveryOptionsDto, whose two fields may both be absent or null in the JSON.
 * Each value is handed to the adapter Moshi supplies for its type, so nested objects and list
 * items go through their own adapters. Unlike the adapters for required fields, nothing here
 * throws when a key is missing.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryOptionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryOptionsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("asap_delivery", "delivery_options")

    private val nullableAsapDeliveryDtoAdapter: JsonAdapter<AsapDeliveryDto?> = moshi.adapter(AsapDeliveryDto::class.java, kotlin.collections.emptySet(), "asapDelivery")

    /**
     * The list type is built with Types.newParameterizedType because a plain class literal would
     * lose the PlannedDeliveryDto element type.
     */
    private val nullableListOfPlannedDeliveryDtoAdapter: JsonAdapter<List<PlannedDeliveryDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PlannedDeliveryDto::class.java), kotlin.collections.emptySet(), "deliveryOptions")

    override fun fromJson(reader: JsonReader): DeliveryOptionsDto {
        reader.beginObject()
        var asapDelivery: AsapDeliveryDto? = null
        var deliveryOptions: List<PlannedDeliveryDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted and stored as null, which gives the same result as an
                // absent key.
                0 -> asapDelivery = nullableAsapDeliveryDtoAdapter.fromJson(reader)
                1 -> deliveryOptions = nullableListOfPlannedDeliveryDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = DeliveryOptionsDto(
            asapDelivery = asapDelivery,
            deliveryOptions = deliveryOptions)
        return result
    }

    override fun toJson(writer: JsonWriter, value: DeliveryOptionsDto?) {
        // The DTO itself must not be null; its null fields are passed on unchanged to the nested
        // adapters.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("asap_delivery")
        nullableAsapDeliveryDtoAdapter.toJson(writer, value.asapDelivery)
        writer.name("delivery_options")
        nullableListOfPlannedDeliveryDtoAdapter.toJson(writer, value.deliveryOptions)
        writer.endObject()
    }

    /**
     * Capacity 40 equals the output length: 21 for the prefix, 18 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeliveryOptionsDto").append(')')
    }
}
