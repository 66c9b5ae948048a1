/*
 * Holds one product decoded from JSON, with each constructor property tied to its JSON key by a
 * Json annotation. ProductDtoJsonAdapter reads and writes it field by field.
 */
package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only sku and name are non-null, so they are the only keys whose absence or JSON null makes
 * decoding fail; every other key may be missing. The key productContext is camel case while the
 * others are snake case.
 */
@JsonClass(generateAdapter = true)
internal class ProductDto(
    @Json(name = "id") val id: String?,
    @Json(name = "sku") val sku: String,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "quantity") val quantity: Long?,
    @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "price") val price: PriceDto?,
    @Json(name = "deposit") val deposit: PriceDto?,
    @Json(name = "base_price") val basePrice: BasePriceDto?,
    @Json(name = "base_unit") val baseUnit: BaseUnitDto?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "productContext") val productContext: String?,
    @Json(name = "packaging_fee") val packagingFee: PriceDto?,
    @Json(name = "oos_experiment_variant") val oosExperimentVariant: String?,
    @Json(name = "promotions") val promotions: PromotionsDto?
)
