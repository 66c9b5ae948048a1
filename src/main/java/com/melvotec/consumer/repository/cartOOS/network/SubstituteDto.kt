/*
 * Pairs one original product, under original_product, with its substitute products, under
 * substitutes; both are required and non-null.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubstituteDto(
    @Json(name = "original_product") val originalProduct: ProductDto,
    @Json(name = "substitutes") val substitutes: List<ProductDto>,
)
