/*
 * Converts ProductDetailDto.ProductDetailRecommendationProductDto to and from JSON; it is one
 * recommended product with identity, quantities, several prices, a unit, tags and promotions.
 * fromJson keeps one local per key and fills it from the matching adapter as selectName returns
 * each key's index. After endObject it checks the four required fields, id, sku, name and price,
 * before constructing the DTO. Recurring types share adapters, so three nullable price keys go
 * through one PriceDto adapter and two nullable string keys through another. toJson writes all
 * fourteen keys in options order and hands nested objects to the adapters Moshi resolves for them.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.PromotionsDto

class ProductDetailDto_ProductDetailRecommendationProductDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailDto.ProductDetailRecommendationProductDto>() {
    /**
     * Fourteen names, indexed 0 to 13. productContext is matched in camelCase while the rest are
     * snake_case, so the JSON must use exactly these spellings, and reordering the list requires
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sku", "name", "quantity",
            "max_single_order_quantity", "thumbnail", "price", "deposit", "base_price",
            "base_unit", "tags", "productContext", "packaging_fee", "promotions")
    /**
     * Non-null String adapter shared by id, sku and name, so a null for any of them is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    /**
     * Long::class.javaObjectType asks for the boxed java.lang.Long so that null can be held.
     * quantity and max_single_order_quantity both use this adapter and may be absent.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "quantity")
    /**
     * Shared by thumbnail and productContext.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "thumbnail")
    /**
     * PriceDto has two adapters: this non-null one for the required price, and the nullable one
     * below for deposit, base_price and packaging_fee.
     */
    private val priceAdapter: JsonAdapter<ProductDetailDto.PriceDto> =
            moshi.adapter<ProductDetailDto.PriceDto>(ProductDetailDto.PriceDto::class.java,
            emptySet(), "price")
    private val nullablePriceAdapter: JsonAdapter<ProductDetailDto.PriceDto?> =
            moshi.adapter<ProductDetailDto.PriceDto?>(ProductDetailDto.PriceDto::class.java,
            emptySet(), "deposit")
    private val unitAdapter: JsonAdapter<ProductDetailDto.UnitDto?> =
            moshi.adapter<ProductDetailDto.UnitDto?>(ProductDetailDto.UnitDto::class.java, emptySet(),
            "baseUnit")
    /**
     * Types.newParameterizedType builds the List<String> type so Moshi can supply a collection
     * adapter for tags. MutableList here corresponds to java.util.List at runtime.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
            Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tags")
    /**
     * PromotionsDto comes from the parent models package rather than from ProductDetailDto.
     */
    private val promotionsAdapter: JsonAdapter<PromotionsDto?> =
            moshi.adapter<PromotionsDto?>(PromotionsDto::class.java, emptySet(), "promotions")
    override fun fromJson(reader: JsonReader): ProductDetailDto.ProductDetailRecommendationProductDto {
        var id: String? = null
        var sku: String? = null
        var name: String? = null
        var quantity: Long? = null
        var maxSingleOrderQuantity: Long? = null
        var thumbnail: String? = null
        var price: ProductDetailDto.PriceDto? = null
        var deposit: ProductDetailDto.PriceDto? = null
        var basePrice: ProductDetailDto.PriceDto? = null
        var baseUnit: ProductDetailDto.UnitDto? = null
        var tags: List<String>? = null
        var productContext: String? = null
        var packagigFee: ProductDetailDto.PriceDto? = null
        var promotion: PromotionsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys, a JSON null fails immediately with unexpectedNull, while an
                // absent key fails only after the whole object has been read.
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    sku = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sku", "sku", reader)
                2 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // Optional fields take whatever the adapter returns, including null, and a
                // repeated key overwrites the earlier value.
                3 -> quantity = longAdapter.fromJson(reader)
                4 -> maxSingleOrderQuantity = longAdapter.fromJson(reader)
                5 -> thumbnail = nullableStringAdapter.fromJson(reader)
                // price must be non-null even though deposit, base_price and packaging_fee, which
                // have the same PriceDto type, may be null.
                6 ->
                    price = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                7 -> deposit = nullablePriceAdapter.fromJson(reader)
                8 -> basePrice = nullablePriceAdapter.fromJson(reader)
                9 -> baseUnit = unitAdapter.fromJson(reader)
                10 -> tags = tagsAdapter.fromJson(reader)
                11 -> productContext = nullableStringAdapter.fromJson(reader)
                // packaging_fee is stored in packagigFee, which feeds the packagingFee constructor
                // argument below.
                12 -> packagigFee = nullablePriceAdapter.fromJson(reader)
                13 -> promotion = promotionsAdapter.fromJson(reader)

                -1 -> {
                    // Keys absent from options come back as -1 and are skipped, name and value, so
                    // extra fields in the input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id, sku and name but no price gets through the loop and then
        // throws missingProperty for price here. Every optional field that was not seen falls back
        // to null.
        return ProductDetailDto.ProductDetailRecommendationProductDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity,
                maxSingleOrderQuantity = maxSingleOrderQuantity,
                thumbnail = thumbnail,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                deposit = deposit,
                basePrice = basePrice,
                baseUnit = baseUnit,
                tags = tags,
                productContext = productContext,
                packagingFee = packagigFee,
                promotions = promotion
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.ProductDetailRecommendationProductDto?) {
        // Null values are rejected outright and need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        // The same boxed Long adapter writes both quantity fields.
        longAdapter.toJson(writer, value.quantity)
        writer.name("max_single_order_quantity")
        longAdapter.toJson(writer, value.maxSingleOrderQuantity)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("deposit")
        nullablePriceAdapter.toJson(writer, value.deposit)
        writer.name("base_price")
        nullablePriceAdapter.toJson(writer, value.basePrice)
        writer.name("base_unit")
        unitAdapter.toJson(writer, value.baseUnit)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        // Written back under the camelCase key productContext, matching the way it is read.
        writer.name("productContext")
        nullableStringAdapter.toJson(writer, value.productContext)
        writer.name("packaging_fee")
        nullablePriceAdapter.toJson(writer, value.packagingFee)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)

        writer.endObject()
    }

    /**
     * 76 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(ProductDetailDto.ProductDetailRecommendationProductDto)")
    }
}
