/*
 * Reads and writes a QuantityWrapperDto, mapping the JSON key product_sku to the property
 * productSKU and quantity to quantity. Both are required: a JSON null throws unexpectedNull and an
 * absent member throws missingProperty. Unknown members are skipped, and toJson writes product_sku
 * before quantity.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QuantityWrapperDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuantityWrapperDto>() {
    /**
     * These are the JSON names, not the property names; index 0 is product_sku.
     */
    private val options = JsonReader.Options.of("product_sku", "quantity")

    private val productSkuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "productSKU")
    /**
     * Kotlin Long resolves here to Moshi's built-in long adapter, so a quantity with a fractional
     * part or one beyond the Long range fails to decode.
     */
    private val quantityAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(), "quantity")

    override fun toString() = "GeneratedJsonAdapter(QuantityWrapperDto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): QuantityWrapperDto {
        var productSku: String? = null
        var quantity: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages give the property name first and the JSON key second, so failures
                // show both productSKU and product_sku.
                0 -> productSku = productSkuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productSKU", "product_sku", reader)
                1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required values are checked here, after endObject, so a missing member is reported
        // with the reader's position after the object.
        return QuantityWrapperDto(
            productSKU = productSku ?: throw Util.missingProperty("productSKU", "product_sku", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuantityWrapperDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output uses the JSON key product_sku, so encoding and then decoding gives back the same
        // object.
        writer.name("product_sku")
        productSkuAdapter.toJson(writer, value.productSKU)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
