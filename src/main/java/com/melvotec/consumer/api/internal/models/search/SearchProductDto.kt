/*
 * Holds one product entry from a search reply, read by a Moshi-generated adapter. Only sku and
 * name are required. Every other field may be absent or null, including the nested price, unit and
 * promotion objects, which their own adapters parse.
 */
package com.melvotec.consumer.api.internal.models.search

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys are snake_case except productContext, which is read under that exact camel-case name.
 * quantity is parsed as a number, while max_single_order_quantity is parsed as a string.
 */
@JsonClass(generateAdapter = true)
internal data class SearchProductDto(
    @Json(name = "sku") val sku: String,
    @Json(name = "name") val name: String,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "images") val images: List<String>?,
    @Json(name = "price") val price: PriceDto?,
    @Json(name = "base_price") val basePrice: BasePriceDto?,
    @Json(name = "base_unit") val baseUnit: BaseUnitDto?,
    @Json(name = "deposit") val deposit: PriceDto?,
    @Json(name = "quantity") val quantity: Long?,
    @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: String?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "nutritions") val nutritions: List<String>?,
    @Json(name = "productContext") val productContext: String?,
    @Json(name = "packaging_fee") val packagingFee: PriceDto?,
    @Json(name = "oos_experiment_variant") val oosExperimentVariant: String?,
    @Json(name = "promotions") val promotions: PromotionsDto?,
)
