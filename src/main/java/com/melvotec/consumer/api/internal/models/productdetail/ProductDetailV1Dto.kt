/*
 * Moshi models for a product detail payload: a metadata block plus an ordered list of sections.
 * Each section model extends the sealed BaseProductDetailComponent and passes it a fixed type
 * string, such as "gallery", "price" or "product-list". Paragraphs nest further components, tables
 * hold rows, and product lists hold recommendation products with structured prices. Each annotated
 * class gets its own generated adapter.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties are required, so Moshi's generated adapter throws JsonDataException when
 * "metadata" or "sections" is absent or null. Sections keep the order they have in the JSON array.
 */
@JsonClass(generateAdapter = true)
data class ProductDetailV1Dto(
    @Json(name = "metadata") val metadata: MetaDataDto,
    @Json(name = "sections") val sections: List<BaseProductDetailComponent>,
) {

    /**
     * Only tag may be missing. The SKU, title and a Long maximum quantity must all be present.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDataDto(
        @Json(name = "sku") val sku: String,
        @Json(name = "max_available_quantity") val maxAvailableQuantity: Long,
        @Json(name = "product_title") val productTitle: String,
        @Json(name = "tag") val tag: TagDto?,
    )

    /**
     * The discount arrives as a ready-made string and may be null even when the tag itself is
     * present.
     */
    @JsonClass(generateAdapter = true)
    data class TagDto(
        @Json(name = "discount") val discount: String?,
    )

    /**
     * The type argument is a plain constructor parameter, not a val, so instances do not keep it
     * as a property. The sealed modifier limits subtypes to those declared here.
     */
    sealed class BaseProductDetailComponent(@Json(name = "type") type: String)

    @JsonClass(generateAdapter = true)
    data class GalleryContentDto(
        @Json(name = "images") val images: List<String>,
    )

    @JsonClass(generateAdapter = true)
    data class GalleryComponentDto(
        @Json(name = "content") val content: GalleryContentDto,
    ) : BaseProductDetailComponent("gallery")

    @JsonClass(generateAdapter = true)
    data class TitleComponentDto(
        @Json(name = "content") val content: TextComponentDto,
    ) : BaseProductDetailComponent("title")

    @JsonClass(generateAdapter = true)
    data class TextContentDto(
        @Json(name = "text") val text: String,
    )

    @JsonClass(generateAdapter = true)
    data class TextComponentDto(
        @Json(name = "content") val content: TextContentDto,
    ) : BaseProductDetailComponent("text")

    /**
     * Only current_price is required, and every price is kept as a string rather than a number.
     */
    @JsonClass(generateAdapter = true)
    data class PriceContentDto(
        @Json(name = "current_price") val currentPrice: String,
        @Json(name = "original_price") val originalPrice: String?,
        @Json(name = "price_per_unit") val pricePerUnit: String?,
        @Json(name = "deposit") val deposit: String?,
    )

    @JsonClass(generateAdapter = true)
    data class PriceComponentDto(
        @Json(name = "content") val content: PriceContentDto,
    ) : BaseProductDetailComponent("price")

    /**
     * Because content is typed as the base class, a paragraph can hold any component, including
     * other paragraphs, to any depth.
     */
    @JsonClass(generateAdapter = true)
    data class ParagraphComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<BaseProductDetailComponent>,
    ) : BaseProductDetailComponent("paragraph")

    @JsonClass(generateAdapter = true)
    data class RowComponentDto(
        @Json(name = "content") val content: RowContentDto,
    ) : BaseProductDetailComponent("row")

    @JsonClass(generateAdapter = true)
    data class RowContentDto(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String
    )

    /**
     * Unlike paragraphs, a table's content is typed as RowComponentDto, so each entry must be a
     * row.
     */
    @JsonClass(generateAdapter = true)
    data class TableComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<RowComponentDto>,
    ) : BaseProductDetailComponent("table")

    @JsonClass(generateAdapter = true)
    data class UnitDto(
        @Json(name = "unit") val unit: String,
        @Json(name = "amount") val amount: Int
    )

    @JsonClass(generateAdapter = true)
    data class DiscountDto(
        @Json(name = "percentage") val percentage: Int,
        @Json(name = "original_amount") val originalAmount: String
    )

    /**
     * The amount stays a string alongside its currency, and discount is null when no reduction
     * applies.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDto(
        @Json(name = "currency") val currency: String,
        @Json(name = "amount") val amount: String,
        @Json(name = "discount") val discount: DiscountDto?
    )

    /**
     * Only id, sku, name and price are required. Quantities, units, tags and the other prices may
     * be absent.
     */
    @JsonClass(generateAdapter = true)
    data class ProductDetailRecommendationProductDto(
        @Json(name = "id") val id: String,
        @Json(name = "sku") val sku: String,
        @Json(name = "name") val name: String,
        @Json(name = "quantity") val quantity: Int?,
        @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: Int?,
        @Json(name = "thumbnail") val thumbnail: String?,
        @Json(name = "price") val price: PriceDto,
        @Json(name = "deposit") val deposit: PriceDto?,
        @Json(name = "base_price") val basePrice: PriceDto?,
        @Json(name = "base_unit") val baseUnit: UnitDto?,
        @Json(name = "tags") val tags: List<String>?,
        @Json(name = "product_context") val productContext: String?
    )

    @JsonClass(generateAdapter = true)
    data class ProductListComponentDto(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: List<ProductDetailRecommendationProductDto>
    ) : BaseProductDetailComponent("product-list")

    /**
     * This class has no properties and is not a data class, so two instances are equal only when
     * they are the same object.
     */
    @JsonClass(generateAdapter = true)
    class UnknownComponentDto : BaseProductDetailComponent("unknown")
}
