/*
 * Converts CollectionProductDto to and from JSON by hand with Moshi's streaming reader and writer.
 * Construction looks up one delegate adapter per value type, once. fromJson then walks the object
 * key by key, matches each name against options, routes it to a delegate, and builds the DTO only
 * after the closing brace. toJson writes all sixteen keys in a fixed order through the same
 * delegates. The only rule it enforces is that sku is present and non-null.
 */
package com.melvotec.consumer.api.internal.models.home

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

class CollectionProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionProductDto>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson use those
     * positions. Inserting or removing a key shifts every branch after it, so both must change
     * together.
     */
    private val options = JsonReader.Options.of(
        "id", "sku", "name", "slug", "tags", "quantity", "price", "base_price", "base_unit",
        "thumbnail", "deposit", "max_single_order_quantity", "productContext", "packaging_fee", "oos_experiment_variant",
        "promotions"
    )
    /**
     * One nullable String adapter serves id and every other string field except sku. The last
     * argument only names the field in lookup error messages.
     */
    private val legacyIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "legacyId")
    /**
     * Also typed String? so it can return JSON null, and fromJson turns that null into an error
     * itself.
     */
    private val skuAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sku")
    private val tagsAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * javaObjectType asks for a boxed Long, which can hold null, rather than a primitive long.
     */
    private val quantityAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "quantity")
    private val priceAdapter = moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "price")
    private val basePriceAdapter = moshi.adapter<BasePriceDto?>(BasePriceDto::class.java, emptySet(), "basePrice")
    private val baseUnitAdapter = moshi.adapter<BaseUnitDto?>(BaseUnitDto::class.java, emptySet(), "baseUnit")
    private val promotionsAdapter = moshi.adapter<PromotionsDto?>(PromotionsDto::class.java, emptySet(), "promotions")

    /**
     * Example: {"sku":"A1","extra":1} matches index 1 for sku, skips extra through -1, and returns
     * a DTO with sku A1 and every other field null. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CollectionProductDto {
        var legacyId: String? = null
        var sku: String? = null
        var name: String? = null
        var slug: String? = null
        var tags: List<String>? = null
        var quantity: Long? = null
        var price: PriceDto? = null
        var basePrice: BasePriceDto? = null
        var baseUnit: BaseUnitDto? = null
        var thumbnail: String? = null
        var deposit: PriceDto? = null
        var maxSingleOrderQuantity: String? = null
        var productContext: String? = null
        var packagingFee: PriceDto? = null
        var oosExperimentVariant: String? = null
        var promotions: PromotionsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader moves
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> legacyId = legacyIdAdapter.fromJson(reader)
                1 -> {
                    sku = skuAdapter.fromJson(reader)
                    // An explicit "sku": null fails here at once, before the rest of the object is
                    // read.
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }

                2 -> name = legacyIdAdapter.fromJson(reader)
                3 -> slug = legacyIdAdapter.fromJson(reader)
                4 -> tags = tagsAdapter.fromJson(reader)
                5 -> quantity = quantityAdapter.fromJson(reader)
                6 -> price = priceAdapter.fromJson(reader)
                7 -> basePrice = basePriceAdapter.fromJson(reader)
                8 -> baseUnit = baseUnitAdapter.fromJson(reader)
                9 -> thumbnail = legacyIdAdapter.fromJson(reader)
                10 -> deposit = priceAdapter.fromJson(reader)
                11 -> maxSingleOrderQuantity = legacyIdAdapter.fromJson(reader)
                12 -> productContext = legacyIdAdapter.fromJson(reader)
                13 -> packagingFee = priceAdapter.fromJson(reader)
                14 -> oosExperimentVariant = legacyIdAdapter.fromJson(reader)
                15 -> promotions = promotionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked after the loop because sku may appear anywhere in the object. An absent key
        // fails here instead of inside the loop.
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }
        return CollectionProductDto(
            legacyId = legacyId, sku = sku, name = name, slug = slug, tags = tags, quantity = quantity, price = price,
            basePrice = basePrice, baseUnit = baseUnit, thumbnail = thumbnail, deposit = deposit, maxSingleOrderQuantity = maxSingleOrderQuantity,
            productContext = productContext, packagingFee = packagingFee, oosExperimentVariant = oosExperimentVariant, promotions = promotions
        )
    }

    override fun toJson(writer: JsonWriter, value_: CollectionProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. The writer's serializeNulls setting
        // decides whether the null pairs appear in the output.
        writer.beginObject()
        writer.name("id")
        legacyIdAdapter.toJson(writer, value_.legacyId)
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("name")
        legacyIdAdapter.toJson(writer, value_.name)
        writer.name("slug")
        legacyIdAdapter.toJson(writer, value_.slug)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("base_price")
        basePriceAdapter.toJson(writer, value_.basePrice)
        writer.name("base_unit")
        baseUnitAdapter.toJson(writer, value_.baseUnit)
        writer.name("thumbnail")
        legacyIdAdapter.toJson(writer, value_.thumbnail)
        writer.name("deposit")
        priceAdapter.toJson(writer, value_.deposit)
        writer.name("max_single_order_quantity")
        legacyIdAdapter.toJson(writer, value_.maxSingleOrderQuantity)
        writer.name("productContext")
        legacyIdAdapter.toJson(writer, value_.productContext)
        writer.name("packaging_fee")
        priceAdapter.toJson(writer, value_.packagingFee)
        writer.name("oos_experiment_variant")
        legacyIdAdapter.toJson(writer, value_.oosExperimentVariant)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CollectionProductDto)"
    }
}
