/*
 * Reads and writes OutOfStockDataDto for Moshi, mapping the products and voucher_code keys onto
 * its two properties. Both properties are nullable, so fromJson has no required-field checks. A
 * field that is null or absent simply stays null, and the object is built straight from the two
 * locals after the loop.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.library.velvalor.dto.order.ProductWrapperDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OutOfStockDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OutOfStockDataDto>() {

    /**
     * Indices 0 and 1 match the when branches in fromJson, so the order here must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "voucher_code",
    )

    /**
     * The parameterized List type lets Moshi find an adapter for the ProductWrapperDto elements.
     */
    private val productsAdapter: JsonAdapter<List<ProductWrapperDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductWrapperDto::class.java,
        ),
        emptySet(),
        "products",
    )

    private val voucherCodeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "voucherCode",
    )

    override fun fromJson(reader: JsonReader): OutOfStockDataDto {
        var products: List<ProductWrapperDto>? = null
        var voucherCode: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a repeated key keeps
            // its last value. For example, {"voucher_code": null, "x": 3} gives products = null
            // and voucherCode = null.
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader)
                }

                1 -> {
                    voucherCode = voucherCodeAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OutOfStockDataDto(
            products = products,
            voucherCode = voucherCode,
        )
    }

    /**
     * Both keys are always written, products first and then voucher_code.
     */
    override fun toJson(writer: JsonWriter, value: OutOfStockDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("voucher_code")
        voucherCodeAdapter.toJson(writer, value.voucherCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutOfStockDataDto)"
    }
}
