/*
 * Declares one product inside a collection card as Moshi maps it. CollectionProductDtoJsonAdapter
 * in this package reads and writes it. Only sku is non-null, and every other field, including the
 * price objects, may be absent or null in the JSON.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.BasePriceDto
import com.melvotec.consumer.api.internal.models.BaseUnitDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.PromotionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property legacyId is bound to the JSON key id, and the other properties use the keys exactly
 * as listed. Changing a key here also needs the matching change in the adapter's options and its
 * toJson.
 */
@JsonClass(generateAdapter = true)
class CollectionProductDto(
    @Json(name = "id")
    val legacyId: String?,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "tags")
    val tags: List<String>?,
    @Json(name = "quantity")
    val quantity: Long?,
    @Json(name = "price")
    val price: PriceDto?,
    @Json(name = "base_price")
    val basePrice: BasePriceDto?,
    @Json(name = "base_unit")
    val baseUnit: BaseUnitDto?,
    @Json(name = "thumbnail")
    val thumbnail: String?,
    @Json(name = "deposit")
    val deposit: PriceDto?,
    @Json(name = "max_single_order_quantity")
    val maxSingleOrderQuantity: String?,
    @Json(name = "productContext")
    val productContext: String?,
    @Json(name = "packaging_fee")
    val packagingFee: PriceDto?,
    @Json(name = "oos_experiment_variant")
    val oosExperimentVariant: String?,
    @Json(name = "promotions")
    val promotions: PromotionsDto?,
)
