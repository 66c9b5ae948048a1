/*
 * Converts a campaign JSON object with required string keys "id" and "label" to and from
 * PdpCampaignDto. One String adapter serves both fields. fromJson rejects a null for either key as
 * soon as it is read, and rejects an absent key after the object is closed. Unknown keys are
 * skipped, and toJson writes id before label.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_PdpCampaignDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailDto.PdpCampaignDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    /**
     * Although this adapter is typed String?, both branches that use it throw on null, so a null
     * from it never reaches the DTO.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ProductDetailDto.PdpCampaignDto {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                // Label reuses idAdapter because both values are plain strings. The error still
                // names label, so the reported key stays accurate.
                1 -> label = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // For {"id":"c1"}, the id check above passes and this check throws a missing-property
        // error for label.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return ProductDetailDto.PdpCampaignDto(
            id = id,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.PdpCampaignDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("label")
        idAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.PdpCampaignDto)"
}
