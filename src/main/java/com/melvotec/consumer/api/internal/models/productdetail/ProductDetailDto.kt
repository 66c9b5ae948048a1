/*
 * Data classes that Moshi fills from a product detail response. The response has page-wide
 * metadata plus an ordered list of sections, and each section is one subclass of a sealed
 * component type. Nested DTOs hold each section's content, and paragraphs can hold further
 * sections. Non-null properties are required: Moshi's generated adapters throw when such a key is
 * missing or null, while nullable ones may be absent.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hd.ComponentType

/**
 * Root object: decoding `sections` needs an adapter for the sealed base type registered on the
 * Moshi instance, because that base class carries no generated adapter of its own.
 */
@JsonClass(generateAdapter = true)
data class ProductDetailDto(
    @Json(name = "metadata") val metadata: MetaDataDto,
    @Json(name = "sections") val sections: List<BaseProductDetailComponent>
) {

    /**
     * sku, maxAvailableQuantity, productTitle and currentPrice are required. Prices stay as
     * strings exactly as sent, so any formatting or parsing happens in the code that reads them.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDataDto(
        @Json(name = "sku") val sku: String,
        @Json(name = "max_available_quantity") val maxAvailableQuantity: Long,
        @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: Long?,
        @Json(name = "maximum_discounted_quantity") val maxDiscountQuantity: Int?,
        @Json(name = "product_title") val productTitle: String,
        @Json(name = "labels") val labels: LabelsDto?,
        @Json(name = "tags") val tags: TagsDto?,
        @Json(name = "current_price") val currentPrice: String,
        @Json(name = "original_price") val originalPrice: String?,
        @Json(name = "productContext") val productContext: String?,
        @Json(name = "oos_experiment_variant") val oosExperimentVariant: String?
    )

    /**
     * A null `rules` means the key was absent or null, which callers must tell apart from an empty
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class TagsDto(
        @Json(name = "rules") val rules: List<String>?
    )

    @JsonClass(generateAdapter = true)
    data class LabelsDto(
        @Json(name = "discount") val discount: String?
    )

    // The type only selects the subclass; it is not kept as a property.
    sealed class BaseProductDetailComponent(@Json(name = "type") type: String)

    /**
     * Every subclass passes a fixed ComponentType value to the base constructor, and the base
     * class discards it, so instances carry no type field.
     */
    @JsonClass(generateAdapter = true)
    data class GalleryComponentDto(
        @Json(name = "content") val content: GalleryContentDto
    ) : BaseProductDetailComponent(ComponentType.GALLERY.value)

    @JsonClass(generateAdapter = true)
    data class GalleryContentDto(@Json(name = "images") val images: List<String>)

    @JsonClass(generateAdapter = true)
    data class PromoLabelsComponentDto(
        @Json(name = "content") val content: PromoLabelsContentDto
    ) : BaseProductDetailComponent(ComponentType.PROMO_LABELS.value)

    /**
     * Campaigns keep the order given in the JSON array.
     */
    @JsonClass(generateAdapter = true)
    data class PromoLabelsContentDto(@Json(name = "campaigns") val campaigns: List<PdpCampaignDto>)

    @JsonClass(generateAdapter = true)
    data class PdpCampaignDto(
        @Json(name = "id") val id: String,
        @Json(name = "label") val label: String
    )

    /**
     * A title reuses the text component, so the JSON nests twice, for example
     * {"content":{"content":{"text":"Apples"}}}.
     */
    @JsonClass(generateAdapter = true)
    data class TitleComponentDto(
        @Json(name = "content") val content: TextComponentDto
    ) : BaseProductDetailComponent(ComponentType.TITLE.value)

    @JsonClass(generateAdapter = true)
    data class TextComponentDto(
        @Json(name = "content") val content: TextContentDto
    ) : BaseProductDetailComponent(ComponentType.TEXT.value)

    @JsonClass(generateAdapter = true)
    data class TextContentDto(@Json(name = "text") val text: String)

    @JsonClass(generateAdapter = true)
    data class PriceComponentDto(
        @Json(name = "content") val content: PriceContentDto
    ) : BaseProductDetailComponent(ComponentType.PRICE.value)

    /**
     * Only currentPrice is required. Each optional amount is a preformatted string and may be
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class PriceContentDto(
        @Json(name = "current_price") val currentPrice: String,
        @Json(name = "original_price") val originalPrice: String?,
        @Json(name = "price_per_unit") val pricePerUnit: String?,
        @Json(name = "deposit") val deposit: String?,
        @Json(name = "packaging_fee") val packagingFee: String?
    )

    /**
     * `title` is required even when the list is empty, and `trackingType` may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class ProductListComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<ProductDetailRecommendationProductDto>,
        @Json(name = "trackingType") val trackingType: String?
    ) : BaseProductDetailComponent(ComponentType.PRODUCT_LIST.value)


    /**
     * One recommended product. It uses structured PriceDto values rather than the plain strings of
     * PriceContentDto.
     */
    @JsonClass(generateAdapter = true)
    data class ProductDetailRecommendationProductDto(
        @Json(name = "id") val id: String,
        @Json(name = "sku") val sku: String,
        @Json(name = "name") val name: String,
        @Json(name = "quantity") val quantity: Long?,
        @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: Long?,
        @Json(name = "thumbnail") val thumbnail: String?,
        @Json(name = "price") val price: PriceDto,
        @Json(name = "deposit") val deposit: PriceDto?,
        @Json(name = "base_price") val basePrice: PriceDto?,
        @Json(name = "base_unit") val baseUnit: UnitDto?,
        @Json(name = "tags") val tags: List<String>?,
        @Json(name = "productContext") val productContext: String?,
        @Json(name = "packaging_fee") val packagingFee: PriceDto?,
        @Json(name = "promotions") val promotions: PromotionsDto?
    )

    /**
     * `amount` stays a string, and `discount` is present only when the price is reduced.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDto(
        @Json(name = "currency") val currency: String,
        @Json(name = "amount") val amount: String,
        @Json(name = "discount") val discount: DiscountDto?
    )

    /**
     * A non-integer `amount` in the JSON fails decoding because the field is an Int.
     */
    @JsonClass(generateAdapter = true)
    data class UnitDto(
        @Json(name = "unit") val unit: String,
        @Json(name = "amount") val amount: Int
    )

    /**
     * Uses the same JSON key as MetaDataDto.maxDiscountQuantity, but applies per price.
     * `percentage` must be a whole number.
     */
    @JsonClass(generateAdapter = true)
    data class DiscountDto(
        @Json(name = "percentage") val percentage: Int,
        @Json(name = "original_amount") val originalAmount: String,
        @Json(name = "maximum_discounted_quantity") val maxDiscountQuantity: Int?
    )

    /**
     * Rows are full components, each with its own content object, for example
     * [{"content":{"title":"Weight","subtitle":"500 g"}}].
     */
    @JsonClass(generateAdapter = true)
    data class TableComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<RowComponentDto>
    ) : BaseProductDetailComponent(ComponentType.TABLE.value)

    @JsonClass(generateAdapter = true)
    data class RowComponentDto(
        @Json(name = "content") val content: RowContentDto
    ) : BaseProductDetailComponent(ComponentType.ROW.value)

    @JsonClass(generateAdapter = true)
    data class RowContentDto(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String
    )

    /**
     * Content is recursive: a paragraph may contain any section type, including further
     * paragraphs.
     */
    @JsonClass(generateAdapter = true)
    data class ParagraphComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<BaseProductDetailComponent>
    ) : BaseProductDetailComponent(ComponentType.PARAGRAPH.value)

    /**
     * It has no properties, so nothing from the payload is kept. As a plain class rather than a
     * data class, it compares by identity.
     */
    @JsonClass(generateAdapter = true)
    class UnknownComponentDto : BaseProductDetailComponent(ComponentType.UNKNOWN.value)
}
