/*
 * Titled group of categories whose toString prints it as Categories, not CategoryGroup.
 */
package app.catalog2

data class CategoryGroup(
    val title: String?,
    val categories: List<Category>,
) {
    override fun toString() = "Categories(title=$title, categories=$categories)"
}
