/*
 * Converts PdpSectionDto to and from JSON with three optional keys, each passed to its own child
 * adapter from Moshi. fromJson collects whichever keys appear, skips others and does not throw for
 * a missing one; toJson writes all three in a fixed order.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Handles the three optional sections: summary, productInfo, enhancedSwimlane.
 */
internal class PdpSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PdpSectionDto>() {

    /**
     * The JSON key is enhancedSwimlane while the class property is swimlane; index 2 links the
     * two.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("summary", "productInfo", "enhancedSwimlane")

    private val summaryDtoAdapter: JsonAdapter<SummaryDto?> =
        moshi.adapter(SummaryDto::class.java, emptySet(), "summary")

    private val productInfoListAdapter: JsonAdapter<List<ProductInfoDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductInfoDto::class.java),
            emptySet(), "productInfo"
        )

    private val swimlaneAdapter: JsonAdapter<EnhancedSwimlaneDto?> =
        moshi.adapter(EnhancedSwimlaneDto::class.java, emptySet(), "swimlane")

    override fun fromJson(reader: JsonReader): PdpSectionDto {
        var summary: SummaryDto? = null
        var productInfo: List<ProductInfoDto>? = null
        var enhancedSwimlane: EnhancedSwimlaneDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> summary = summaryDtoAdapter.fromJson(reader)
                // A JSON null leaves productInfo null, while an empty array yields an empty list.
                1 -> productInfo = productInfoListAdapter.fromJson(reader)
                2 -> enhancedSwimlane = swimlaneAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"summary":{...},"x":1} gives a section with only summary set; x is skipped and
        // the others stay null.
        return PdpSectionDto(
            summary = summary,
            productInfo = productInfo,
            swimlane = enhancedSwimlane,
        )
    }

    override fun toJson(writer: JsonWriter, value: PdpSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        summaryDtoAdapter.toJson(writer, value.summary)
        writer.name("productInfo")
        productInfoListAdapter.toJson(writer, value.productInfo)
        // Written under the JSON key, not the property name, so the output reads back through the
        // same options.
        writer.name("enhancedSwimlane")
        swimlaneAdapter.toJson(writer, value.swimlane)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PdpSectionDto)"
}
