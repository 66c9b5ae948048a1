/*
 * Converts CampaignDto to and from a JSON object with required string keys id and label, using one
 * String adapter for both. fromJson stores each known key in a local nullable slot and skips
 * unknown keys. It checks for absent keys only after the object is closed. toJson writes id and
 * then label.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ⚡ JsonAdapter généré pour CampaignDto
 */
public class CampaignDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignDto>() {

    /**
     * selectName returns a key's position in this list, so id is 0 and label is 1. The when
     * branches in fromJson depend on this order.
     */
    val options = JsonReader.Options.of("id", "label")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CampaignDto {
        var id: String? = null
        var label: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with an error that names the property and the
                // JSON key. A repeated key overwrites the earlier value, so the last one wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CampaignDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignDto)"
}
