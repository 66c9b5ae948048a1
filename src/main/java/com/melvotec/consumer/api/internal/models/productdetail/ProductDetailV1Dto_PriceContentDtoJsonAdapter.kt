/*
 * Reads and writes a price's content: a required string "current_price" and three optional strings
 * "original_price", "price_per_unit" and "deposit". Only two adapters are held.
 * currentPriceAdapter serves the required field, and originalPriceAdapter, typed as a nullable
 * String adapter, is shared by the three optional ones. Only current_price is checked for null and
 * for presence; the optional fields stay null when their keys are absent.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_PriceContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.PriceContentDto>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "current_price",
        "original_price",
        "price_per_unit",
        "deposit",
    )
    val currentPriceAdapter: JsonAdapter<String>
    /**
     * Typed JsonAdapter<String?> so its read results can be stored in the three nullable variables
     * without a check.
     */
    val originalPriceAdapter: JsonAdapter<String?>

    init {
        currentPriceAdapter = moshi.adapter(String::class.java, emptySet(), "currentPrice")
        originalPriceAdapter = moshi.adapter(String::class.java, emptySet(), "originalPrice")
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.PriceContentDto? {
        reader.beginObject()
        var currentPrice: String? = null
        var originalPrice: String? = null
        var pricePerUnit: String? = null
        var deposit: String? = null
        while (reader.hasNext()) {
            // -1 means the name matched no option, so skipName and skipValue drop both that key
            // and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPrice = currentPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentPrice", "current_price", reader)
                }
                // These three branches store the read result without the null check that
                // current_price gets.
                1 -> originalPrice = originalPriceAdapter.fromJson(reader)
                2 -> pricePerUnit = originalPriceAdapter.fromJson(reader)
                3 -> deposit = originalPriceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This is the only presence check, so {"current_price":"1.99"} alone reads as a complete
        // object with the other three fields null.
        if (currentPrice == null) {
            throw Util.missingProperty("currentPrice", "current_price", reader)
        }
        return ProductDetailV1Dto.PriceContentDto(
            currentPrice = currentPrice,
            originalPrice = originalPrice,
            pricePerUnit = pricePerUnit,
            deposit = deposit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.PriceContentDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current_price")
        currentPriceAdapter.toJson(writer, value_.currentPrice)
        writer.name("original_price")
        // The three optional fields are written through the shared originalPriceAdapter in the
        // order original_price, price_per_unit, deposit.
        originalPriceAdapter.toJson(writer, value_.originalPrice)
        writer.name("price_per_unit")
        originalPriceAdapter.toJson(writer, value_.pricePerUnit)
        writer.name("deposit")
        originalPriceAdapter.toJson(writer, value_.deposit)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.PriceContentDto")
        append(')')
    }
}
