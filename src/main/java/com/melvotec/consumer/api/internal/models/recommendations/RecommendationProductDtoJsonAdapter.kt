/*
 * Converts RecommendationProductDto to and from JSON by sending each key to a Moshi adapter for
 * its type. fromJson matches keys against a fixed options table and stores each value in a local.
 * It then checks that sku and name were seen before it builds the DTO. toJson writes the same
 * sixteen keys in the same order. Fields of the same type share an adapter, so the options order,
 * the when branches and the written names must stay aligned whenever a field is added or renamed.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationProductDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationProductDto>() {
    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson depend on it: base_price is 5 and base_unit is 6, for example. Inserting a name
     * shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku", "name",
        "thumbnail", "images", "price", "base_price", "base_unit",
        "deposit", "quantity", "max_single_order_quantity", "tags", "nutritions",
        "productContext", "packaging_fee", "oos_experiment_variant", "promotions"
    )

    /**
     * Serves both sku and name. Both branches treat a null result as an error because the DTO
     * properties are non-null.
     */
    private val skuAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Nullable String adapter, shared by thumbnail, productContext and oosExperimentVariant.
     */
    private val thumbnailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnail")

    /**
     * A List<String> needs a parameterized type so Moshi can find the element adapter. The same
     * adapter also serves tags and nutritions.
     */
    private val imagesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "images"
    )

    /**
     * Shared by price, deposit and packagingFee, which all hold a PriceDto.
     */
    private val priceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter(PriceDto::class.java, emptySet(), "price")

    private val basePriceAdapter: JsonAdapter<BasePriceDto?> =
        moshi.adapter(BasePriceDto::class.java, emptySet(), "basePrice")

    private val baseUnitAdapter: JsonAdapter<BaseUnitDto?> =
        moshi.adapter(BaseUnitDto::class.java, emptySet(), "baseUnit")

    /**
     * javaObjectType asks for the boxed Long, so null is allowed. The same adapter is reused for
     * maxSingleOrderQuantity.
     */
    private val quantityAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "quantity")

    private val promotionsAdapter: JsonAdapter<PromotionsDto?> =
        moshi.adapter(PromotionsDto::class.java, emptySet(), "promotions")

    /**
     * Reads exactly one JSON object. Unknown keys are skipped. A repeated key overwrites the
     * earlier value, because each branch reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RecommendationProductDto {
        reader.beginObject()

        var sku: String? = null
        var name: String? = null
        var thumbnail: String? = null
        var images: List<String>? = null
        var price: PriceDto? = null
        var basePrice: BasePriceDto? = null
        var baseUnit: BaseUnitDto? = null
        var deposit: PriceDto? = null
        var quantity: Long? = null
        var maxSingleOrderQuantity: Long? = null
        var tags: List<String>? = null
        var nutritions: List<String>? = null
        var productContext: String? = null
        var packagingFee: PriceDto? = null
        var oosExperimentVariant: String? = null
        var promotions: PromotionsDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for sku fails here with unexpectedNull. A key that is absent is
                // caught after the loop with missingProperty instead, so the two cases report
                // different errors.
                0 -> {
                    sku = skuAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull(
                            "sku", "sku", reader
                        )
                    }
                }

                1 -> {
                    name = skuAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }

                2 -> thumbnail = thumbnailAdapter.fromJson(reader)
                3 -> images = imagesAdapter.fromJson(reader)
                4 -> price = priceAdapter.fromJson(reader)
                5 -> basePrice = basePriceAdapter.fromJson(reader)
                6 -> baseUnit = baseUnitAdapter.fromJson(reader)
                7 -> deposit = priceAdapter.fromJson(reader)
                8 -> quantity = quantityAdapter.fromJson(reader)
                9 -> maxSingleOrderQuantity = quantityAdapter.fromJson(reader)
                10 -> tags = imagesAdapter.fromJson(reader)
                11 -> nutritions = imagesAdapter.fromJson(reader)
                12 -> productContext = thumbnailAdapter.fromJson(reader)
                13 -> packagingFee = priceAdapter.fromJson(reader)
                14 -> oosExperimentVariant = thumbnailAdapter.fromJson(reader)
                15 -> promotions = promotionsAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // This runs after endObject, so the whole object has been consumed before a missing sku or
        // name is reported.
        if (sku == null) {
            throw Util.missingProperty(
                "sku", "sku", reader
            )
        }
        if (name == null) {
            throw Util.missingProperty(
                "name", "name", reader
            )
        }

        // Optional fields that never appeared stay null. For example, {"sku":"a","name":"b"}
        // yields a DTO whose fourteen other properties are all null.
        return RecommendationProductDto(
            sku = sku,
            name = name,
            thumbnail = thumbnail,
            images = images,
            price = price,
            basePrice = basePrice,
            baseUnit = baseUnit,
            deposit = deposit,
            quantity = quantity,
            maxSingleOrderQuantity = maxSingleOrderQuantity,
            tags = tags,
            nutritions = nutritions,
            productContext = productContext,
            packagingFee = packagingFee,
            oosExperimentVariant = oosExperimentVariant,
            promotions = promotions
        )
    }

    /**
     * Writes every property name in options order and hands nulls to the adapters rather than
     * skipping them. Whether a null pair appears in the output is left to the writer's null
     * handling.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendationProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)

        writer.name("name")
        skuAdapter.toJson(writer, value_.name)

        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)

        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)

        writer.name("price")
        priceAdapter.toJson(writer, value_.price)

        writer.name("base_price")
        basePriceAdapter.toJson(writer, value_.basePrice)

        writer.name("base_unit")
        baseUnitAdapter.toJson(writer, value_.baseUnit)

        writer.name("deposit")
        priceAdapter.toJson(writer, value_.deposit)

        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)

        writer.name("max_single_order_quantity")
        quantityAdapter.toJson(writer, value_.maxSingleOrderQuantity)

        writer.name("tags")
        imagesAdapter.toJson(writer, value_.tags)

        writer.name("nutritions")
        imagesAdapter.toJson(writer, value_.nutritions)

        writer.name("productContext")
        thumbnailAdapter.toJson(writer, value_.productContext)

        writer.name("packaging_fee")
        priceAdapter.toJson(writer, value_.packagingFee)

        writer.name("oos_experiment_variant")
        thumbnailAdapter.toJson(writer, value_.oosExperimentVariant)

        writer.name("promotions")
        promotionsAdapter.toJson(writer, value_.promotions)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("RecommendationProductDto")
            append(")")
        }
    }
}
