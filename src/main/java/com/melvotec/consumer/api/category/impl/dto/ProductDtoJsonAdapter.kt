/*
 * Converts ProductDto to and from JSON through Moshi's streaming reader and writer. The
 * constructor looks up one delegate adapter per property type from the supplied Moshi instance.
 * fromJson matches each key to a position in the options table, decodes its value with the
 * matching delegate into a local, and builds the object once the closing brace is read. toJson
 * writes the same sixteen keys back in a fixed order. Between calls the adapter holds only these
 * delegates and the options table.
 */
package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {

    /**
     * The index of each name here is the branch number matched in fromJson, so inserting, removing
     * or reordering a name shifts every later branch. For example, swapping "price" and "deposit"
     * would silently store each value in the other property, because both use the same PriceDto
     * delegate.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "sku",
            "name",
            "slug",
            "quantity",
            "max_single_order_quantity",
            "thumbnail",
            "price",
            "deposit",
            "base_price",
            "base_unit",
            "tags",
            "productContext",
            "packaging_fee",
            "oos_experiment_variant",
            "promotions",
        )

    /**
     * One nullable String delegate serves id, slug, max_single_order_quantity, thumbnail,
     * productContext and oos_experiment_variant; the last argument only names a property for
     * Moshi's lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Looked up for the same String type, so a JSON null still comes back as null, and fromJson
     * turns that into an error itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * javaObjectType asks for the boxed Long adapter, which accepts JSON null, so quantity may be
     * absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "quantity")
    private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "price")
    private val nullableBasePriceDtoAdapter: JsonAdapter<BasePriceDto?> = moshi.adapter(BasePriceDto::class.java, emptySet(), "basePrice")
    private val nullableBaseUnitDtoAdapter: JsonAdapter<BaseUnitDto?> = moshi.adapter(BaseUnitDto::class.java, emptySet(), "baseUnit")
    /**
     * Built from a parameterized List<String> type, because a class literal alone would lose the
     * element type.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags",
    )
    private val nullablePromotionsDtoAdapter: JsonAdapter<PromotionsDto?> = moshi.adapter(PromotionsDto::class.java, emptySet(), "promotions")

    /**
     * Names the target type for debugging output; 32 is only the starting buffer capacity.
     */
    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(").append("ProductDto").append(')') }

    /**
     * Every property starts as a null local, so after the loop null means the key never appeared,
     * or held JSON null for the nullable ones. When a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ProductDto {
        var id: String? = null
        var sku: String? = null
        var name: String? = null
        var slug: String? = null
        var quantity: Long? = null
        var maxSingleOrderQuantity: String? = null
        var thumbnail: String? = null
        var price: PriceDto? = null
        var deposit: PriceDto? = null
        var basePrice: BasePriceDto? = null
        var baseUnit: BaseUnitDto? = null
        var tags: List<String>? = null
        var productContext: String? = null
        var packagingFee: PriceDto? = null
        var oosExperimentVariant: String? = null
        var promotions: PromotionsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A JSON null for sku or name fails here with a JsonDataException naming the
                // property and the reader's path, before the rest of the object is read.
                1 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> slug = nullableStringAdapter.fromJson(reader)
                4 -> quantity = nullableLongAdapter.fromJson(reader)
                5 -> maxSingleOrderQuantity = nullableStringAdapter.fromJson(reader)
                6 -> thumbnail = nullableStringAdapter.fromJson(reader)
                7 -> price = nullablePriceDtoAdapter.fromJson(reader)
                8 -> deposit = nullablePriceDtoAdapter.fromJson(reader)
                9 -> basePrice = nullableBasePriceDtoAdapter.fromJson(reader)
                10 -> baseUnit = nullableBaseUnitDtoAdapter.fromJson(reader)
                11 -> tags = nullableListOfStringAdapter.fromJson(reader)
                12 -> productContext = nullableStringAdapter.fromJson(reader)
                13 -> packagingFee = nullablePriceDtoAdapter.fromJson(reader)
                14 -> oosExperimentVariant = nullableStringAdapter.fromJson(reader)
                15 -> promotions = nullablePromotionsDtoAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object before the result is
        // built.
        reader.endObject()
        return ProductDto(
            id = id,
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug,
            quantity = quantity,
            maxSingleOrderQuantity = maxSingleOrderQuantity,
            thumbnail = thumbnail,
            price = price,
            deposit = deposit,
            basePrice = basePrice,
            baseUnit = baseUnit,
            tags = tags,
            productContext = productContext,
            packagingFee = packagingFee,
            oosExperimentVariant = oosExperimentVariant,
            promotions = promotions,
        )
    }

    /**
     * Writes every property under its JSON key in a fixed order. A null property is passed to its
     * nullable delegate, and the writer's serializeNulls setting decides whether that key appears
     * as null or is dropped.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDto?) {
        // Only the product itself is rejected when null; null properties inside it are handled by
        // their delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key spellings must match the options table and the Json annotations, or a written
        // object would not read back into the same fields.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value_.quantity)
        writer.name("max_single_order_quantity")
        nullableStringAdapter.toJson(writer, value_.maxSingleOrderQuantity)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("price")
        nullablePriceDtoAdapter.toJson(writer, value_.price)
        writer.name("deposit")
        nullablePriceDtoAdapter.toJson(writer, value_.deposit)
        writer.name("base_price")
        nullableBasePriceDtoAdapter.toJson(writer, value_.basePrice)
        writer.name("base_unit")
        nullableBaseUnitDtoAdapter.toJson(writer, value_.baseUnit)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("productContext")
        nullableStringAdapter.toJson(writer, value_.productContext)
        writer.name("packaging_fee")
        nullablePriceDtoAdapter.toJson(writer, value_.packagingFee)
        writer.name("oos_experiment_variant")
        nullableStringAdapter.toJson(writer, value_.oosExperimentVariant)
        writer.name("promotions")
        nullablePromotionsDtoAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }
}
