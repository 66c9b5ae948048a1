/*
 * Holds one product as exchanged in JSON, with each property bound to the key in its @Json name,
 * so legacyId travels as id and isOutOfStockTrackingValue as is_out_of_stock. Only name and sku
 * are non-null, and no property has a default, which is why its adapter demands those two keys and
 * calls the constructor directly.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.adTech.AdInfoDto

/**
 * With generateAdapter = true, Moshi uses ProductDtoJsonAdapter for this type, so any added or
 * renamed property must be mirrored there as well.
 */
@JsonClass(generateAdapter = true)
data class ProductDto(
    @Json(name = "id") val legacyId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "sku") val sku: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "quantity") val quantity: Long?,
    @Json(name = "price") val price: PriceDto?,
    @Json(name = "base_price") val basePrice: BasePriceDto?,
    @Json(name = "base_unit") val baseUnit: BaseUnitDto?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "images") val images: List<String>?,
    @Json(name = "deposit") val deposit: PriceDto?,
    @Json(name = "max_single_order_quantity") val maxSingleOrderQuantity: String?,
    @Json(name = "nutritions") val nutritions: List<String>?,
    @Json(name = "packaging_fee") val packagingFee: PriceDto?,
    @Json(name = "productContext") val productContext: String?,
    @Json(name = "oos_experiment_variant") val oosExperimentVariant: String?,
    @Json(name = "promotions") val promotions: PromotionsDto?,
    @Json(name = "is_out_of_stock") val isOutOfStockTrackingValue: Boolean?,
    @Json(name = "ad_info") val adInfo: AdInfoDto?,
    @Json(name = "imageDecorations") val imageDecorations: ImageDecorationsDto?,
    @Json(name = "label") val label: LabelProductInfoDto?
)
