/*
 * Builds two Moshi factories that pick a concrete component class from the "type" string of each
 * JSON object: one for ProductDetailDto's components and one for ProductDetailV1Dto's. Each
 * factory answers only requests for its own BaseProductDetailComponent type. Both must therefore
 * be added to the Moshi builder for both payloads to decode. When a component is written, the
 * factory adds that subtype's label as "type".
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import hd.ComponentType

/**
 * The product detail sections arrive as a list of components told apart by "type" (the string
 * each component passes to BaseProductDetailComponent); a type this app does not know reads as
 * UnknownComponentDto, the component kept for it.
 */
object ProductDetailComponentAdapters {

    /**
     * The labels come from ComponentType values and must all differ, or building this field
     * throws. A label outside the list decodes to the single UnknownComponentDto instance passed
     * to withDefaultValue. The label registered for UnknownComponentDto itself decodes a fresh
     * instance through that class's own adapter.
     */
    @JvmField
    val productDetailComponent: JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(ProductDetailDto.BaseProductDetailComponent::class.java, "type")
            .withSubtype(ProductDetailDto.GalleryComponentDto::class.java, ComponentType.GALLERY.value)
            .withSubtype(ProductDetailDto.PromoLabelsComponentDto::class.java, ComponentType.PROMO_LABELS.value)
            .withSubtype(ProductDetailDto.TitleComponentDto::class.java, ComponentType.TITLE.value)
            .withSubtype(ProductDetailDto.TextComponentDto::class.java, ComponentType.TEXT.value)
            .withSubtype(ProductDetailDto.PriceComponentDto::class.java, ComponentType.PRICE.value)
            .withSubtype(ProductDetailDto.ProductListComponentDto::class.java, ComponentType.PRODUCT_LIST.value)
            .withSubtype(ProductDetailDto.TableComponentDto::class.java, ComponentType.TABLE.value)
            .withSubtype(ProductDetailDto.RowComponentDto::class.java, ComponentType.ROW.value)
            .withSubtype(ProductDetailDto.ParagraphComponentDto::class.java, ComponentType.PARAGRAPH.value)
            .withSubtype(ProductDetailDto.UnknownComponentDto::class.java, ComponentType.UNKNOWN.value)
            .withDefaultValue(ProductDetailDto.UnknownComponentDto())

    /**
     * This factory follows the same scheme but with literal labels, and it registers nine subtypes
     * against the ten above, with no promo labels class. Matching is exact, so for example a
     * product list must arrive as "product-list"; any other label reads as the default
     * UnknownComponentDto.
     */
    @JvmField
    val productDetailV1Component: JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(ProductDetailV1Dto.BaseProductDetailComponent::class.java, "type")
            .withSubtype(ProductDetailV1Dto.GalleryComponentDto::class.java, "gallery")
            .withSubtype(ProductDetailV1Dto.TitleComponentDto::class.java, "title")
            .withSubtype(ProductDetailV1Dto.TextComponentDto::class.java, "text")
            .withSubtype(ProductDetailV1Dto.PriceComponentDto::class.java, "price")
            .withSubtype(ProductDetailV1Dto.ParagraphComponentDto::class.java, "paragraph")
            .withSubtype(ProductDetailV1Dto.RowComponentDto::class.java, "row")
            .withSubtype(ProductDetailV1Dto.TableComponentDto::class.java, "table")
            .withSubtype(ProductDetailV1Dto.ProductListComponentDto::class.java, "product-list")
            .withSubtype(ProductDetailV1Dto.UnknownComponentDto::class.java, "unknown")
            .withDefaultValue(ProductDetailV1Dto.UnknownComponentDto())
}
