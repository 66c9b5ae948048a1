/*
 * Converts a selected delivery option between JSON and SelectedDeliveryOptionV2Dto. Two of the
 * four keys, "selection_key" and "type", are mandatory and share one non-null String adapter. "id"
 * and "tracking_information" go through nullable adapters, and their values are stored as read.
 * The nested tracking object is delegated to the adapter Moshi holds for TrackingInformationDto,
 * so its own rules apply during this read. toJson writes the fields in the same order as the
 * options list.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedDeliveryOptionV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedDeliveryOptionV2Dto>() {
    /**
     * selectName returns 0 for "id" through 3 for "tracking_information", which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "selection_key",
        "type",
        "tracking_information",
    )
    private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String ::class.java,
        emptySet(), 
        "id",
    )
    /**
     * Shared by selection_key and type. Both reads reject a null result through unexpectedNull.
     */
    private val selectionKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String ::class.java,
        emptySet(), 
        "selectionKey",
    )
    private val trackingInformationAdapter: JsonAdapter<TrackingInformationDto?> = moshi.adapter<TrackingInformationDto?>(
        TrackingInformationDto::class.java,
        emptySet(), 
        "trackingInformation",
    )
    override fun fromJson(reader: JsonReader): SelectedDeliveryOptionV2Dto {
        var id: String? = null
        var selectionKey: String? = null
        var type: String? = null
        var trackingInformation: TrackingInformationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is nullable, so neither a JSON null nor a missing key is an error.
                0 -> id = idAdapter.fromJson(reader)
                1 -> selectionKey = selectionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selectionKey",
                    "selection_key",
                    reader,
                )
                2 -> type = selectionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                // A null tracking object is kept as null, and no check follows.
                3 -> trackingInformation = trackingInformationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":null,"selection_key":"k","type":"t"} yields id = null,
        // trackingInformation = null and the two strings. Dropping "type" would make
        // missingProperty throw for type here.
        return SelectedDeliveryOptionV2Dto(
            id = id,
            selectionKey = selectionKey ?: throw Util.missingProperty("selectionKey", "selection_key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            trackingInformation = trackingInformation,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedDeliveryOptionV2Dto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("selection_key")
        selectionKeyAdapter.toJson(writer, value_.selectionKey)
        writer.name("type")
        selectionKeyAdapter.toJson(writer, value_.type)
        writer.name("tracking_information")
        trackingInformationAdapter.toJson(writer, value_.trackingInformation)
        writer.endObject()
    }

    /**
     * The capacity 49 is 21 + 27 + 1: the prefix, the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SelectedDeliveryOptionV2Dto").append(')')
    }
}
