/*
 * Converts HomeProductDto to and from JSON with Moshi's streaming reader and writer. Delegate
 * adapters are fetched once at construction. fromJson matches each key against options by index
 * and stores the value in a local. After the object closes, it checks that name, price and sku
 * were all seen before building the DTO. toJson emits the sixteen keys in the same order as
 * options. The three required fields are enforced twice: a JSON null fails during the loop, and an
 * absent key fails after it.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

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

class HomeProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeProductDto>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson use them, so
     * the order here and the branch numbers must change together.
     */
    private val options = JsonReader.Options.of(
        "base_price", "base_unit", "id", "max_single_order_quantity", "name", "price", "deposit", "quantity", "sku",
        "slug", "thumbnail", "productContext", "tags", "packaging_fee", "oos_experiment_variant", "promotions"
    )
    private val nullableBasePriceDtoAdapter = moshi.adapter<BasePriceDto?>(BasePriceDto::class.java, emptySet(), "basePrice")
    private val nullableBaseUnitDtoAdapter = moshi.adapter<BaseUnitDto?>(BaseUnitDto::class.java, emptySet(), "baseUnit")
    /**
     * Shared by id and every other optional string field.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * Typed String? like nullableStringAdapter. Name and sku get their non-null rule from the
     * checks in fromJson, not from this adapter.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * Used only for the required price. The nullable twin below serves deposit and packagingFee,
     * and both are PriceDto? adapters.
     */
    private val priceDtoAdapter = moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "price")
    private val nullablePriceDtoAdapter = moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "depositPrice")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "quantity")
    /**
     * Built with Types.newParameterizedType so that the element type String survives erasure when
     * Moshi picks the list adapter.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    private val nullablePromotionsDtoAdapter = moshi.adapter<PromotionsDto?>(PromotionsDto::class.java, emptySet(), "promotions")

    /**
     * Example: {"name":"Milk","sku":"S1"} has no price. The loop ends cleanly, the name check
     * passes, and missingProperty is thrown for price. With {"price":null} the throw comes at once
     * from branch 5.
     */
    override fun fromJson(reader: JsonReader): HomeProductDto {
        var basePrice: BasePriceDto? = null
        var baseUnit: BaseUnitDto? = null
        var id: String? = null
        var maxSingleOrderQuantity: String? = null
        var name: String? = null
        var price: PriceDto? = null
        var depositPrice: PriceDto? = null
        var quantity: Long? = null
        var sku: String? = null
        var slug: String? = null
        var thumbnail: String? = null
        var productContext: String? = null
        var tags: List<String>? = null
        var packagingFee: PriceDto? = null
        var oosExperimentVariant: String? = null
        var promotions: PromotionsDto? = null
        // beginObject fails if the next token is not an object, so a JSON array or string here
        // throws rather than returning null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped through skipName and then skipValue, so extra keys
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> basePrice = nullableBasePriceDtoAdapter.fromJson(reader)
                1 -> baseUnit = nullableBaseUnitDtoAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> maxSingleOrderQuantity = nullableStringAdapter.fromJson(reader)
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    // A null name in the JSON ends parsing here, and the error carries the
                    // reader's current path.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                5 -> {
                    price = priceDtoAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                6 -> depositPrice = nullablePriceDtoAdapter.fromJson(reader)
                7 -> quantity = nullableLongAdapter.fromJson(reader)
                8 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }

                9 -> slug = nullableStringAdapter.fromJson(reader)
                10 -> thumbnail = nullableStringAdapter.fromJson(reader)
                11 -> productContext = nullableStringAdapter.fromJson(reader)
                12 -> tags = nullableListOfStringAdapter.fromJson(reader)
                13 -> packagingFee = nullablePriceDtoAdapter.fromJson(reader)
                14 -> oosExperimentVariant = nullableStringAdapter.fromJson(reader)
                15 -> promotions = nullablePromotionsDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked in the order name, price, sku, so when several are absent only the first in that
        // order is reported.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }
        return HomeProductDto(
            basePrice = basePrice, baseUnit = baseUnit, id = id, maxSingleOrderQuantity = maxSingleOrderQuantity, name = name, price = price,
            depositPrice = depositPrice, quantity = quantity, sku = sku, slug = slug, thumbnail = thumbnail, productContext = productContext,
            tags = tags, packagingFee = packagingFee, oosExperimentVariant = oosExperimentVariant, promotions = promotions
        )
    }

    /**
     * Passing null throws. A caller that needs null support wraps the adapter with nullSafe(),
     * which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: HomeProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still passed to their adapters. The writer's serializeNulls
        // setting decides whether those pairs reach the output.
        writer.beginObject()
        writer.name("base_price")
        nullableBasePriceDtoAdapter.toJson(writer, value_.basePrice)
        writer.name("base_unit")
        nullableBaseUnitDtoAdapter.toJson(writer, value_.baseUnit)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("max_single_order_quantity")
        nullableStringAdapter.toJson(writer, value_.maxSingleOrderQuantity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        priceDtoAdapter.toJson(writer, value_.price)
        writer.name("deposit")
        nullablePriceDtoAdapter.toJson(writer, value_.depositPrice)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value_.quantity)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("productContext")
        nullableStringAdapter.toJson(writer, value_.productContext)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("packaging_fee")
        nullablePriceDtoAdapter.toJson(writer, value_.packagingFee)
        writer.name("oos_experiment_variant")
        nullableStringAdapter.toJson(writer, value_.oosExperimentVariant)
        writer.name("promotions")
        nullablePromotionsDtoAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeProductDto)"
    }
}
