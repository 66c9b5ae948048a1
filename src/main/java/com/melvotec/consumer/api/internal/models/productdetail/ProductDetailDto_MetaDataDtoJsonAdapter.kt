/*
 * Converts the product metadata JSON object to and from MetaDataDto. It maps eleven keys onto
 * properties of the same meaning. Four keys are required: "sku", "max_available_quantity",
 * "product_title" and "current_price". The other seven may be absent or null. fromJson reads keys
 * in any order into local nullable holders and skips unknown keys. After endObject it checks the
 * required holders one by one and then builds the DTO by named arguments. Adapters are shared by
 * value type, so several keys go through one adapter instance. toJson writes all eleven names in
 * the same order as the options list.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_MetaDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.MetaDataDto>() {

    /**
     * The position of each name is its index in fromJson's when: "sku" is 0, "current_price" is 7,
     * "oos_experiment_variant" is 10. Any change to this list must renumber the branches in step.
     * The key "productContext" is matched exactly as written, so a snake_case spelling would fall
     * into the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku",
        "max_available_quantity",
        "max_single_order_quantity",
        "maximum_discounted_quantity",
        "product_title",
        "labels",
        "tags",
        "current_price",
        "original_price",
        "productContext",
        "oos_experiment_variant",
    )

    /**
     * This String adapter is also used for product_title and current_price. Those three fields are
     * the required strings, and each branch that uses it adds its own null check.
     */
    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Uses the primitive long type for the required available quantity.
     * maxSingleOrderQuantityAdapter below uses the boxed Long so that its value may be null.
     */
    private val maxAvailableQuantityAdapter:
        JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "maxAvailableQuantity")

    private val maxSingleOrderQuantityAdapter:
        JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "maxSingleOrderQuantity")

    private val maxDiscountQuantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxDiscountQuantity")

    private val labelsAdapter:
        JsonAdapter<ProductDetailDto.LabelsDto?> = moshi.adapter(ProductDetailDto.LabelsDto::class.java,
        emptySet(), "labels")

    private val tagsAdapter:
        JsonAdapter<ProductDetailDto.TagsDto?> = moshi.adapter(ProductDetailDto.TagsDto::class.java,
        emptySet(), "tags")

    /**
     * Besides original_price, this nullable String adapter also reads and writes productContext
     * and oos_experiment_variant. None of the three branches that use it throw on null.
     */
    private val originalPriceAdapter:
        JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originalPrice")

    override fun fromJson(reader: JsonReader): ProductDetailDto.MetaDataDto {
        reader.beginObject()
        var maxAvailableQuantity: Long? = null
        var sku: String? = null
        var maxSingleOrderQuantity: Long? = null
        var maxDiscountQuantity: Int? = null
        var productTitle: String? = null
        var labels: ProductDetailDto.LabelsDto? = null
        var tags: ProductDetailDto.TagsDto? = null
        var currentPrice: String? = null
        var originalPrice: String? = null
        var productContext: String? = null
        var oosExperimentVariant: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> sku =
                    skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)

                1 ->
                    maxAvailableQuantity =
                        maxAvailableQuantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "maxAvailableQuantity",
                                "max_available_quantity",
                                reader,
                            )

                2 -> maxSingleOrderQuantity = maxSingleOrderQuantityAdapter.fromJson(reader)

                3 -> maxDiscountQuantity = maxDiscountQuantityAdapter.fromJson(reader)

                // The title goes through skuAdapter because it is a plain required string. Its
                // error names productTitle and product_title, so a failure points at the right
                // key.
                4 -> productTitle = skuAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productTitle", "product_title", reader)

                // Labels and tags go to the adapters Moshi holds for LabelsDto and TagsDto. A
                // nested labels object is parsed by that adapter, and any error it raises
                // propagates out of this fromJson.
                5 -> labels = labelsAdapter.fromJson(reader)

                6 -> tags = tagsAdapter.fromJson(reader)

                7 -> currentPrice = skuAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPrice", "current_price", reader)

                8 -> originalPrice = originalPriceAdapter.fromJson(reader)

                9 -> productContext = originalPriceAdapter.fromJson(reader)

                10 -> oosExperimentVariant = originalPriceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These four checks match the four branches that throw on null. With
        // {"sku":"a","max_available_quantity":5,"product_title":"T","current_price":"1.00"}, every
        // check passes and all seven optional properties are built as null.
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }
        if (maxAvailableQuantity == null) {
            throw Util.missingProperty("maxAvailableQuantity", "max_available_quantity", reader)
        }
        if (productTitle == null) {
            throw Util.missingProperty("productTitle", "product_title", reader)
        }
        if (currentPrice == null) {
            throw Util.missingProperty("currentPrice", "current_price", reader)
        }
        // Named arguments tie each holder to its property, so the order in which the holders are
        // declared above has no effect on the result.
        return ProductDetailDto.MetaDataDto(
            sku = sku,
            maxAvailableQuantity = maxAvailableQuantity!!,
            maxSingleOrderQuantity = maxSingleOrderQuantity,
            maxDiscountQuantity = maxDiscountQuantity,
            productTitle = productTitle,
            labels = labels,
            tags = tags,
            currentPrice = currentPrice,
            originalPrice = originalPrice,
            productContext = productContext,
            oosExperimentVariant = oosExperimentVariant,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.MetaDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("max_available_quantity")
        maxAvailableQuantityAdapter.toJson(writer, value_.maxAvailableQuantity)
        writer.name("max_single_order_quantity")
        maxSingleOrderQuantityAdapter.toJson(writer, value_.maxSingleOrderQuantity)
        writer.name("maximum_discounted_quantity")
        maxDiscountQuantityAdapter.toJson(writer, value_.maxDiscountQuantity)
        writer.name("product_title")
        skuAdapter.toJson(writer, value_.productTitle)
        writer.name("labels")
        labelsAdapter.toJson(writer, value_.labels)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("current_price")
        skuAdapter.toJson(writer, value_.currentPrice)
        writer.name("original_price")
        originalPriceAdapter.toJson(writer, value_.originalPrice)
        // The name written here must stay the same as the matching entry in options, so that
        // output from toJson can be read back by fromJson.
        writer.name("productContext")
        originalPriceAdapter.toJson(writer, value_.productContext)
        writer.name("oos_experiment_variant")
        originalPriceAdapter.toJson(writer, value_.oosExperimentVariant)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.MetaDataDto)"
}
