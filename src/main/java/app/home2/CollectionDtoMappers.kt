/*
 * Converts a CollectionDto into a Collection, turning each nested sub-collection item into a
 * SubCollection with its optional DisplayConfig and its products mapped through toProduct.
 */
package app.home2

import app.cart.model.Collection
import app.cart.model.DisplayConfig
import app.cart.model.SubCollection
import com.melvotec.consumer.api.internal.models.home.CollectionDto
import product.mapping.toProduct

fun CollectionDto.toCollection(): Collection {
    // Null when subCollections or its items list is null; that null later becomes an empty list.
    val mappedSubCollections = subCollections?.items?.map { dto ->
        val displayConfig = dto.displayConfig?.let { config ->
            DisplayConfig(config.headerImage, config.backgroundColor)
        }
        // Products are collected into a new ArrayList, keeping the DTO order.
        val products = ArrayList(dto.productList.products.items.map { it.toProduct() })
        SubCollection(dto.id, dto.slug, dto.title, dto.description, displayConfig, products)
    }
    // Missing text fields become empty strings and missing subCollections an empty list; the
    // colors and description stay nullable.
    return Collection(
        id,
        slug ?: "",
        thumbnailTitle ?: "",
        thumbnailTitleColor,
        thumbnailBackgroundColor,
        shortTitle ?: "",
        headlineTitle,
        description,
        thumbnailImageUrl ?: "",
        heroImageUrl ?: "",
        mappedSubCollections ?: emptyList(),
    )
}
