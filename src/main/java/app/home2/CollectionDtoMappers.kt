package app.home2

import app.cart.model.Collection2
import app.cart.model.DisplayConfig
import app.cart.model.SubCollection
import com.melvotec.consumer.api.internal.models.home.CollectionDto
import product.mapping.ProductMapper

fun CollectionDto.toCollection(): Collection2 {
    val mappedSubCollections = subCollections?.map { dto ->
        val displayConfig = dto.displayConfig?.let { config ->
            DisplayConfig(config.headerImage, config.backgroundColor)
        }
        val products = dto.productList.items.map(ProductMapper::toProduct)
        SubCollection(dto.id, dto.slug, dto.title, dto.description, displayConfig, products)
    }
    // Missing text fields become empty strings and missing subCollections an empty list; subtitle,
    // description and colors stay nullable.
    return Collection2(
        id,
        slug ?: "",
        title ?: "",
        subtitle,
        description,
        heroImageUrl ?: "",
        backgroundColor,
        textColor,
        thumbnailImageUrl ?: "",
        trackingName ?: "",
        mappedSubCollections ?: emptyList(),
    )
}
