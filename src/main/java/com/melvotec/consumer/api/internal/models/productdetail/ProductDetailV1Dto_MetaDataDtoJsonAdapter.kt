/*
 * Reads and writes product metadata: a required string "sku", a required number
 * "max_available_quantity", a required string "product_title" and an optional "tag" object. Three
 * adapters are fetched in the constructor, and the String adapter held in skuAdapter serves both
 * sku and product_title. Unlike the other keys, tag has no null check on reading and no presence
 * check, so it stays null when the key is absent. Writing emits all four keys in the order of the
 * options list.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_MetaDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.MetaDataDto>() {
    /**
     * The index order, 0 for sku through 3 for tag, is what the when branches in fromJson rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "sku",
        "max_available_quantity",
        "product_title",
        "tag",
    )
    val skuAdapter: JsonAdapter<String>
    val maxAvailableQuantityAdapter: JsonAdapter<Long>
    val tagAdapter: JsonAdapter<ProductDetailV1Dto.TagDto>

    init {
        skuAdapter = moshi.adapter(String::class.java, emptySet(), "sku")
        // Long::class.javaPrimitiveType is the primitive long class, so the quantity is read as a
        // 64-bit whole number.
        maxAvailableQuantityAdapter = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "maxAvailableQuantity")
        tagAdapter = moshi.adapter(
            ProductDetailV1Dto.TagDto::class.java,
            emptySet(),
            "tag",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.MetaDataDto? {
        reader.beginObject()
        var sku: String? = null
        var maxAvailableQuantity: Long? = null
        var productTitle: String? = null
        var tag: ProductDetailV1Dto.TagDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sku = skuAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sku", "sku", reader)
                }
                1 -> {
                    maxAvailableQuantity = maxAvailableQuantityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAvailableQuantity", "max_available_quantity", reader)
                }
                2 -> {
                    // skuAdapter is a plain String adapter, so it reads product_title exactly as
                    // it reads sku.
                    productTitle = skuAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productTitle", "product_title", reader)
                }
                3 -> {
                    // No unexpectedNull check follows, so tag is the only value here whose read
                    // result is stored without a null check.
                    tag = tagAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }
        if (maxAvailableQuantity == null) {
            throw Util.missingProperty("maxAvailableQuantity", "max_available_quantity", reader)
        }
        // There is no presence check for tag, so an object holding only sku,
        // max_available_quantity and product_title is complete.
        if (productTitle == null) {
            throw Util.missingProperty("productTitle", "product_title", reader)
        }
        return ProductDetailV1Dto.MetaDataDto(
            sku = sku,
            maxAvailableQuantity = maxAvailableQuantity,
            productTitle = productTitle,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.MetaDataDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("max_available_quantity")
        maxAvailableQuantityAdapter.toJson(writer, value_.maxAvailableQuantity)
        writer.name("product_title")
        // Writing reuses skuAdapter for product_title as well, which matches how the value was
        // read.
        skuAdapter.toJson(writer, value_.productTitle)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.MetaDataDto")
        append(')')
    }
}
