/*
 * Converts CartPromotionsDto to and from a JSON object whose only key, campaigns, holds an array.
 * The constructor builds a List<CartCampaignDto> type so that Moshi supplies a list adapter.
 * fromJson requires that key to be present and non-null. toJson writes the list back under the
 * same name.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartPromotionsDtoJsonAdapter : JsonAdapter<CartPromotionsDto> {
    val campaigns: JsonAdapter<List<CartCampaignDto>>
    
    constructor(moshi: Moshi) {
        val campaignsAnnotations = emptySet<Annotation>()
        // A runtime List<CartCampaignDto> type is needed because List::class.java alone loses the
        // element type.
        val campaignsType = Types.newParameterizedType(List::class.java, CartCampaignDto::class.java)
        this.campaigns = moshi.adapter(campaignsType, campaignsAnnotations, "campaigns")
    }
    
    override fun fromJson(reader: JsonReader): CartPromotionsDto {
        reader.beginObject()
        var campaigns: List<CartCampaignDto>? = null
        while(reader.hasNext()) {
            when (reader.selectName(this.options)) {
        0 -> {
                    // An empty array passes and yields an empty list; only null or a missing key
                    // fails.
                    campaigns = this.campaigns.fromJson(reader)
                    if (campaigns == null) {
                        throw Util.unexpectedNull("campaigns", "campaigns", reader)
                    }
                }
        -1 -> {
                    reader.skipName()
                    // Keys other than campaigns are consumed and ignored.
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        if (campaigns == null) {
            throw Util.missingProperty("campaigns", "campaigns", reader)
        }
        return CartPromotionsDto(campaigns)
    }
    
    override fun toJson(writer: JsonWriter, value: CartPromotionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("campaigns")
            // The list adapter writes each element through the campaign adapter, producing a JSON
            // array.
            this.campaigns.toJson(writer, value.campaigns)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(39).append("GeneratedJsonAdapter(")
        sb.append("CartPromotionsDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * Single name, so index 0 is always campaigns.
     */
    val options: JsonReader.Options = JsonReader.Options.of("campaigns")
}
