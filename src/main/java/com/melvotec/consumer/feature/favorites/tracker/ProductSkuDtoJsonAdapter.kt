/*
 * Converts ProductSkuDto to and from a JSON object holding one product_sku string. Key names are
 * matched through a prebuilt Options table, and the string value is read and written by a String
 * adapter obtained from Moshi. fromJson skips unknown keys and throws when product_sku is null or
 * absent. toJson refuses a null value.
 */
package com.melvotec.consumer.feature.favorites.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductSkuDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSkuDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("product_sku")

    val productSkuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productSku")

    override fun fromJson(reader: JsonReader): ProductSkuDto {
        reader.beginObject()
        var productSku: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for product_sku, or -1 for
            // any other key, whose value is then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productSku = productSkuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productSku",
                    "product_sku",
                    reader,
                )
                else -> Unit
            }
        }
        reader.endObject()
        // If product_sku appears more than once, the last value wins. If it never appears,
        // productSku stays null and missingProperty is thrown.
        return ProductSkuDto(
            productSku = productSku ?: throw Util.missingProperty(
                "productSku",
                "product_sku",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductSkuDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_sku")
        productSkuAdapter.toJson(writer, value.productSku)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(ProductSkuDto)") }
}
