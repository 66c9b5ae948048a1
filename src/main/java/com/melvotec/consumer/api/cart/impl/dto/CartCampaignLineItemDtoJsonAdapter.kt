/*
 * Reads and writes the single-key object {"productSku": "..."} for CartCampaignLineItemDto.
 * fromJson scans keys against options, keeps the last productSku string seen and skips everything
 * else; toJson writes that one key back.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

class CartCampaignLineItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCampaignLineItemDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("productSku")
    val productSkuAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productSku")

    override fun fromJson(reader: JsonReader): CartCampaignLineItemDto {
        var productSku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here; an absent key is caught when the DTO is built
                // below.
                0 -> productSku = productSkuAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productSku", "productSku", reader)
                -1 -> {
                    // Any other key, with its full value, is skipped so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with productSku still null and throws
        // missingProperty.
        return CartCampaignLineItemDto(
            productSku = productSku ?: throw Util.missingProperty("productSku", "productSku", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartCampaignLineItemDto?) {
        // Writing null throws; use nullSafe() when the value may be absent.
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("productSku")
        productSkuAdapter.toJson(writer, v.productSku)
        writer.endObject()
    }

    override fun toString(): String = ScaleUpdater.buildString(45, "GeneratedJsonAdapter(CartCampaignLineItemDto)")
}
