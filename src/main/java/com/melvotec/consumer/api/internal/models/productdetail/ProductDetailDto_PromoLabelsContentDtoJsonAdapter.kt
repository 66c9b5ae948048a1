/*
 * Converts ProductDetailDto.PromoLabelsContentDto, which holds a list of PdpCampaignDto under the
 * key campaigns. The list adapter is built from a parameterized List type, so each campaign
 * element is parsed by the adapter Moshi holds for PdpCampaignDto. campaigns is required: an
 * absent key or a null value throws, while an empty array is accepted and gives an empty list.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailDto_PromoLabelsContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.PromoLabelsContentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("campaigns")
    /**
     * MutableList in newParameterizedType maps to java.util.List, which matches the
     * List<PdpCampaignDto> field type.
     */
    private val campaignsAdapter: JsonAdapter<List<ProductDetailDto.PdpCampaignDto>> =
            moshi.adapter<List<ProductDetailDto.PdpCampaignDto>>(
            Types.newParameterizedType(MutableList::class.java,
            ProductDetailDto.PdpCampaignDto::class.java), emptySet(), "campaigns")
    override fun fromJson(reader: JsonReader): ProductDetailDto.PromoLabelsContentDto {
        var campaigns: List<ProductDetailDto.PdpCampaignDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null campaigns value throws at once, and an element that fails its own adapter
                // aborts the whole read.
                0 ->
                    campaigns = campaignsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("campaigns", "campaigns", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with campaigns still null only when the key never appeared, for example {}.
        return ProductDetailDto.PromoLabelsContentDto(
                campaigns = campaigns ?: throw Util.missingProperty("campaigns", "campaigns", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.PromoLabelsContentDto?) {
        // Null values are rejected outright and need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("campaigns")
        campaignsAdapter.toJson(writer, value.campaigns)
        writer.endObject()
    }

    /**
     * 60 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(ProductDetailDto.PromoLabelsContentDto)")
    }
}
