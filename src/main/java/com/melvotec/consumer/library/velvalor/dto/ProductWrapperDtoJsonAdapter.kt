/*
 * Parses and writes ProductWrapperDto with Moshi's streaming reader and writer. fromJson loops
 * once over the object's keys and stores each recognised value in a nullable local. After
 * endObject it constructs the DTO, throwing for any of the six required fields that never
 * appeared; only thumbnail may be null or absent. toJson writes all seven keys in the order of the
 * options list.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ProductWrapperDto].
 *
 * Maps the API fields (`product_name`, `product_sku`) to the
 * model fields (`name`, `sku`).
 */
internal class ProductWrapperDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductWrapperDto>() {
    /**
     * Positions matter because selectName returns these indices: product_name is 3 and lands in
     * name, and product_sku is 4 and lands in sku. Reordering this list requires renumbering the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "quantity",
        "total_price",
        "product_name",
        "product_sku",
        "thumbnail",
        "unit_price"
    )

    /**
     * One String adapter is shared by id, product_name and product_sku; the PriceDto adapter below
     * is likewise shared by total_price and unit_price.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Quantity is read as a Long, so a fractional JSON number such as 1.5 fails instead of being
     * truncated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "quantity")
    private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "totalPrice")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnail")

    override fun fromJson(reader: JsonReader): ProductWrapperDto {
        var id: String? = null
        var quantity: Long? = null
        var totalPrice: PriceDto? = null
        var name: String? = null
        var sku: String? = null
        var thumbnail: String? = null
        var unitPrice: PriceDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // An explicit null fails immediately: {"total_price": null} throws unexpectedNull
                // naming totalPrice and total_price, before any later keys are read.
                2 -> totalPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "product_name", reader)
                4 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "product_sku", reader)
                // thumbnail is the only field read without a null check; absent and null both end
                // as null.
                5 -> thumbnail = nullableStringAdapter.fromJson(reader)
                6 -> unitPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice", "unit_price", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
                else -> {}
            }
        }

        reader.endObject()

        // Missing-field checks run top to bottom, so a body lacking both quantity and unit_price
        // reports quantity.
        return ProductWrapperDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
            name = name ?: throw Util.missingProperty("name", "product_name", reader),
            sku = sku ?: throw Util.missingProperty("sku", "product_sku", reader),
            thumbnail = thumbnail,
            unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unit_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductWrapperDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id").also { stringAdapter.toJson(writer, value.id) }
        writer.name("quantity").also { longAdapter.toJson(writer, value.quantity) }
        writer.name("total_price").also { priceDtoAdapter.toJson(writer, value.totalPrice) }
        writer.name("product_name").also { stringAdapter.toJson(writer, value.name) }
        writer.name("product_sku").also { stringAdapter.toJson(writer, value.sku) }
        writer.name("thumbnail").also { nullableStringAdapter.toJson(writer, value.thumbnail) }
        writer.name("unit_price").also { priceDtoAdapter.toJson(writer, value.unitPrice) }

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductWrapperDto)"
}
