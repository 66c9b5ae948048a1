/*
 * Converts ProductDto to and from a JSON object with 23 keys. fromJson walks the object once,
 * matches each key by index against options, decodes its value into a local through a delegate
 * adapter, and builds ProductDto from those locals after endObject. toJson writes the same keys in
 * the same order. Delegates are shared by type, so one String adapter, one List<String> adapter
 * and one PriceDto adapter each serve several properties. Only name and sku are enforced: a JSON
 * null for either fails while reading, and a missing key fails once the object ends.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.adTech.AdInfoDto

public class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {
    /**
     * Each key's position is both the index selectName returns and the when branch in fromJson
     * that handles it, from 0 for id to 22 for label, so inserting a key shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "description",
            "sku",
            "slug",
            "tags",
            "quantity",
            "price",
            "base_price",
            "base_unit",
            "thumbnail",
            "images",
            "deposit",
            "max_single_order_quantity",
            "nutritions",
            "packaging_fee",
            "productContext",
            "oos_experiment_variant",
            "promotions",
            "is_out_of_stock",
            "ad_info",
            "imageDecorations",
            "label"
        )

    /**
     * Decodes and encodes every optional String property: id, description, slug, thumbnail,
     * max_single_order_quantity, productContext and oos_experiment_variant.
     */
    private val legacyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "legacyId")

    /**
     * Used only for name and sku, and fromJson itself turns a null from it into an error.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by tags, images and nutritions.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Requests the boxed Long, so a JSON null can come back as null instead of failing.
     */
    private val quantityAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "quantity")

    /**
     * Shared by price, deposit and packaging_fee.
     */
    private val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "price")

    private val basePriceAdapter: JsonAdapter<BasePriceDto?> = moshi.adapter(BasePriceDto::class.java, emptySet(), "basePrice")

    private val baseUnitAdapter: JsonAdapter<BaseUnitDto?> = moshi.adapter(BaseUnitDto::class.java, emptySet(), "baseUnit")

    private val promotionsAdapter: JsonAdapter<PromotionsDto?> = moshi.adapter(PromotionsDto::class.java, emptySet(), "promotions")

    /**
     * Requests the boxed Boolean for the same reason as quantityAdapter.
     */
    private val isOutOfStockAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOutOfStockTrackingValue")

    private val adInfoAdapter: JsonAdapter<AdInfoDto?> = moshi.adapter(AdInfoDto::class.java, emptySet(), "adInfo")

    private val imageDecorationsAdapter: JsonAdapter<ImageDecorationsDto?> = moshi.adapter(ImageDecorationsDto::class.java, emptySet(), "imageDecorations")

    private val labelAdapter: JsonAdapter<LabelProductInfoDto?> = moshi.adapter(LabelProductInfoDto::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): ProductDto? {
        // Every local starts as null, which is also the result for any optional key the JSON
        // leaves out.
        var legacyId: String? = null
        var name: String? = null
        var description: String? = null
        var sku: String? = null
        var slug: String? = null
        var tags: List<String>? = null
        var quantity: Long? = null
        var price: PriceDto? = null
        var basePrice: BasePriceDto? = null
        var baseUnit: BaseUnitDto? = null
        var thumbnail: String? = null
        var images: List<String>? = null
        var deposit: PriceDto? = null
        var maxSingleOrderQuantity: String? = null
        var nutritions: List<String>? = null
        var packagingFee: PriceDto? = null
        var productContext: String? = null
        var oosExperimentVariant: String? = null
        var promotions: PromotionsDto? = null
        var isOutOfStockTrackingValue: Boolean? = null
        var adInfo: AdInfoDto? = null
        var imageDecorations: ImageDecorationsDto? = null
        var label: LabelProductInfoDto? = null

        // beginObject fails on any JSON value that is not an object, such as an array or a string.
        reader.beginObject()
        // The loop runs until the object's closing brace, so keys may arrive in any order.
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Unlike name below, legacyId accepts a JSON null and keeps it.
                    legacyId = this.legacyIdAdapter.fromJson(reader)
                }
                1 -> {
                    // A name that is present but null stops the read right here, reporting the key
                    // and the reader's path, before the rest of the object is seen.
                    name = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    description = this.legacyIdAdapter.fromJson(reader)
                }
                3 -> {
                    sku = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                }
                4 -> {
                    slug = this.legacyIdAdapter.fromJson(reader)
                }
                5 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                }
                6 -> {
                    quantity = this.quantityAdapter.fromJson(reader)
                }
                7 -> {
                    price = this.priceAdapter.fromJson(reader)
                }
                8 -> {
                    basePrice = this.basePriceAdapter.fromJson(reader)
                }
                9 -> {
                    baseUnit = this.baseUnitAdapter.fromJson(reader)
                }
                10 -> {
                    thumbnail = this.legacyIdAdapter.fromJson(reader)
                }
                11 -> {
                    images = this.tagsAdapter.fromJson(reader)
                }
                12 -> {
                    deposit = this.priceAdapter.fromJson(reader)
                }
                13 -> {
                    maxSingleOrderQuantity = this.legacyIdAdapter.fromJson(reader)
                }
                14 -> {
                    nutritions = this.tagsAdapter.fromJson(reader)
                }
                15 -> {
                    packagingFee = this.priceAdapter.fromJson(reader)
                }
                16 -> {
                    productContext = this.legacyIdAdapter.fromJson(reader)
                }
                17 -> {
                    oosExperimentVariant = this.legacyIdAdapter.fromJson(reader)
                }
                18 -> {
                    promotions = this.promotionsAdapter.fromJson(reader)
                }
                19 -> {
                    isOutOfStockTrackingValue = this.isOutOfStockAdapter.fromJson(reader)
                }
                20 -> {
                    adInfo = this.adInfoAdapter.fromJson(reader)
                }
                21 -> {
                    imageDecorations = this.imageDecorationsAdapter.fromJson(reader)
                }

                22 -> {
                    label = this.labelAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume an unknown name, so skipName and skipValue drop
                    // the whole pair and reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Because no ProductDto parameter has a default, the primary constructor is called
        // directly, with no mask or reflection. Example: {"name":"Milk","sku":"42"} yields a
        // ProductDto with those two set and everything else null, while {"name":"Milk"} throws
        // missingProperty for sku.
        return ProductDto(
            legacyId = legacyId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            slug = slug,
            tags = tags,
            quantity = quantity,
            price = price,
            basePrice = basePrice,
            baseUnit = baseUnit,
            thumbnail = thumbnail,
            images = images,
            deposit = deposit,
            maxSingleOrderQuantity = maxSingleOrderQuantity,
            nutritions = nutritions,
            packagingFee = packagingFee,
            productContext = productContext,
            oosExperimentVariant = oosExperimentVariant,
            promotions = promotions,
            isOutOfStockTrackingValue = isOutOfStockTrackingValue,
            adInfo = adInfo,
            imageDecorations = imageDecorations,
            label = label
        )

    }

    override fun toJson(writer: JsonWriter, value: ProductDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names and in the same order as options, so output from
        // here is what fromJson expects. A null optional property is still handed to its delegate,
        // and whether a null literal appears is up to that delegate and the writer's settings.
        writer.beginObject()
        writer.name("id")
        this.legacyIdAdapter.toJson(writer, value.legacyId)

        writer.name("name")
        // name and sku are non-null properties, so these two keys always carry a string.
        this.nameAdapter.toJson(writer, value.name)

        writer.name("description")
        this.legacyIdAdapter.toJson(writer, value.description)

        writer.name("sku")
        this.nameAdapter.toJson(writer, value.sku)

        writer.name("slug")
        this.legacyIdAdapter.toJson(writer, value.slug)

        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)

        writer.name("quantity")
        this.quantityAdapter.toJson(writer, value.quantity)

        writer.name("price")
        this.priceAdapter.toJson(writer, value.price)

        writer.name("base_price")
        this.basePriceAdapter.toJson(writer, value.basePrice)

        writer.name("base_unit")
        this.baseUnitAdapter.toJson(writer, value.baseUnit)

        writer.name("thumbnail")
        this.legacyIdAdapter.toJson(writer, value.thumbnail)

        writer.name("images")
        this.tagsAdapter.toJson(writer, value.images)

        writer.name("deposit")
        this.priceAdapter.toJson(writer, value.deposit)

        writer.name("max_single_order_quantity")
        this.legacyIdAdapter.toJson(writer, value.maxSingleOrderQuantity)

        writer.name("nutritions")
        this.tagsAdapter.toJson(writer, value.nutritions)

        writer.name("packaging_fee")
        this.priceAdapter.toJson(writer, value.packagingFee)

        writer.name("productContext")
        this.legacyIdAdapter.toJson(writer, value.productContext)

        writer.name("oos_experiment_variant")
        this.legacyIdAdapter.toJson(writer, value.oosExperimentVariant)

        writer.name("promotions")
        this.promotionsAdapter.toJson(writer, value.promotions)

        writer.name("is_out_of_stock")
        // is_out_of_stock is written from isOutOfStockTrackingValue, the same pairing fromJson
        // uses when reading.
        this.isOutOfStockAdapter.toJson(writer, value.isOutOfStockTrackingValue)

        writer.name("ad_info")
        this.adInfoAdapter.toJson(writer, value.adInfo)

        writer.name("imageDecorations")
        this.imageDecorationsAdapter.toJson(writer, value.imageDecorations)

        writer.name("label")
        this.labelAdapter.toJson(writer, value.label)

        // This closes the object opened by beginObject above, and it is reached only if every
        // delegate call returned without throwing.
        writer.endObject()

    }

    /**
     * 32 is the exact length of "GeneratedJsonAdapter(ProductDto)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProductDto").append(')')
    }
}
