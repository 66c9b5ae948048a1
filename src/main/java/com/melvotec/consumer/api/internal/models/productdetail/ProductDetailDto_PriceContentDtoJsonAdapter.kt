/*
 * Converts the price block of a product detail between JSON and ProductDetailDto.PriceContentDto,
 * mapping snake_case keys such as current_price to camelCase properties. fromJson walks the object
 * key by key, matches each name against options and dispatches on its index, then builds the DTO
 * once the object is closed. toJson writes all five keys back in the same fixed order.
 * current_price is required and may not be null, while the other four are optional strings that
 * share one nullable adapter.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_PriceContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.PriceContentDto>() {
    /**
     * The position of each name here is the index the when branches in fromJson match on, so
     * reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_price", "original_price",
            "price_per_unit", "deposit", "packaging_fee")
    private val currentPriceAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currentPrice")
    /**
     * One nullable String adapter serves original_price, price_per_unit, deposit and
     * packaging_fee, although its label names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "originalPrice")
    override fun fromJson(reader: JsonReader): ProductDetailDto.PriceContentDto {
        var currentPrice: String? = null
        var originalPrice: String? = null
        var pricePerUnit: String? = null
        var deposit: String? = null
        var packagingFee: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for current_price fails here with unexpectedNull, which is
                // a different error from the key being absent altogether.
                0 ->
                    currentPrice = currentPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentPrice", "current_price", reader)
                // Optional fields take whatever the adapter returns, including null, and a
                // repeated key simply overwrites the earlier value.
                1 -> originalPrice = stringAdapter.fromJson(reader)
                2 -> pricePerUnit = stringAdapter.fromJson(reader)
                3 -> deposit = stringAdapter.fromJson(reader)
                4 -> packagingFee = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for any key not in options, and both the name and the
                    // value must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If current_price never appeared, currentPrice is still null and missingProperty throws;
        // for example, {"original_price":"2.99"} fails here.
        return ProductDetailDto.PriceContentDto(
                currentPrice = currentPrice ?: throw Util.missingProperty("currentPrice",
                    "current_price", reader),
                originalPrice = originalPrice,
                pricePerUnit = pricePerUnit,
                deposit = deposit,
                packagingFee = packagingFee
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.PriceContentDto?) {
        // This adapter does no null handling of its own, so callers that may pass null need it
        // wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current_price")
        currentPriceAdapter.toJson(writer, value.currentPrice)
        writer.name("original_price")
        stringAdapter.toJson(writer, value.originalPrice)
        writer.name("price_per_unit")
        stringAdapter.toJson(writer, value.pricePerUnit)
        writer.name("deposit")
        stringAdapter.toJson(writer, value.deposit)
        writer.name("packaging_fee")
        stringAdapter.toJson(writer, value.packagingFee)
        writer.endObject()
    }

    /**
     * The capacity 54 is exactly the length of the appended text, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(ProductDetailDto.PriceContentDto)")
    }
}
