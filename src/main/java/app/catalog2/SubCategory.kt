/*
 * Subcategory entry whose product list is optional and may be null.
 */
package app.catalog2

data class SubCategory(
    val id: String,
    val name: String,
    val slug: String?,
    val icon: String?,
    val productList: ProductList?,
)
