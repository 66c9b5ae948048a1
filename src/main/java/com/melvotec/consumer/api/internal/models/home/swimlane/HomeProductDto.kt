/*
 * Declares a product shown in a home swimlane as Moshi maps it. HomeProductDtoJsonAdapter in this
 * package reads and writes it. Unlike CollectionProductDto, name and price are non-null alongside
 * sku, so a product lacking any of them is rejected.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property depositPrice is bound to the JSON key deposit. The declaration order here matches
 * the options list and the write order in the adapter.
 */
@JsonClass(generateAdapter = true)
class HomeProductDto(
    @Json(name = "base_price")
    val basePrice: BasePriceDto?,
    @Json(name = "base_unit")
    val baseUnit: BaseUnitDto?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "max_single_order_quantity")
    val maxSingleOrderQuantity: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: PriceDto,
    @Json(name = "deposit")
    val depositPrice: PriceDto?,
    @Json(name = "quantity")
    val quantity: Long?,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "thumbnail")
    val thumbnail: String?,
    @Json(name = "productContext")
    val productContext: String?,
    @Json(name = "tags")
    val tags: List<String>?,
    @Json(name = "packaging_fee")
    val packagingFee: PriceDto?,
    @Json(name = "oos_experiment_variant")
    val oosExperimentVariant: String?,
    @Json(name = "promotions")
    val promotions: PromotionsDto?,
)
