/*
 * Converts OutOfStockDataDto to and from JSON with the keys products and voucher_code. Both fields
 * are nullable, so fromJson never throws for an absent or null key; it leaves the slot null and
 * builds the DTO. Unknown keys are skipped, and toJson writes both keys in order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.ProductWrapperDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OutOfStockDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OutOfStockDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "voucher_code")
    /**
     * The type is built as a parameterized List of ProductWrapperDto so Moshi looks up an adapter
     * for the element type rather than a raw list.
     */
    private val productListAdapter: JsonAdapter<List<ProductWrapperDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java), emptySet(), "products")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "voucherCode")

    override fun fromJson(reader: JsonReader): OutOfStockDataDto {
        reader.beginObject()
        var products: List<ProductWrapperDto>? = null
        var voucherCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps only its last value. Errors raised by the element adapter
                // still propagate.
                0 -> products = productListAdapter.fromJson(reader)
                1 -> voucherCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutOfStockDataDto(products = products, voucherCode = voucherCode)
    }

    override fun toJson(writer: JsonWriter, value: OutOfStockDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productListAdapter.toJson(writer, value.products)
        writer.name("voucher_code")
        stringAdapter.toJson(writer, value.voucherCode)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(OutOfStockDataDto)") }
}
