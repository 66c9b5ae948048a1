/*
 * Turns a category details response into the domain CategoryDetails: it copies id and slug, uses
 * the name as the title, and converts each sub-category's products with toProduct in response
 * order.
 */
package app.categories2.mapper

import app.catalog2.CategoryDetails
import app.catalog2.ProductList
import app.catalog2.SubCategory
import com.melvotec.consumer.api.category.impl.dto.CategoryDetailsDto
import product.mapping.toProduct

/**
 * Maps one category's details; each sub-category's products become domain products, in order.
 */
object CategoryDetailsMapper {
    /**
     * A missing sub-category list gives an empty list. A sub-category whose products are null
     * keeps a null productList, while an empty product list gives an empty ProductList.
     */
    fun map(dto: CategoryDetailsDto): CategoryDetails =
        CategoryDetails(
            id = dto.id,
            slug = dto.slug,
            title = dto.name,
            subcategories = ArrayList(
                dto.subCategories.orEmpty().map { sub ->
                    SubCategory(
                        id = sub.id,
                        name = sub.name,
                        slug = sub.slug,
                        icon = sub.icon,
                        productList = sub.products?.let { products -> ProductList(ArrayList(products.map { it.toProduct() })) },
                    )
                },
            ),
        )
}
