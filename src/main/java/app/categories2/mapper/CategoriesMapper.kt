package app.categories2.mapper

import app.catalog2.Category
import app.catalog2.CategoryGroup
import com.melvotec.consumer.api.category.impl.dto.CategoriesDto

/**
 * Maps the categories response to the domain group; the background image becomes the image.
 */
object CategoriesMapper {
    fun map(dto: CategoriesDto): CategoryGroup =
        CategoryGroup(
            title = dto.title,
            categories = dto.categories.map {
                Category(it.id, it.name, it.slug, it.backgroundImage, it.icon, it.href)
            },
        )
}
