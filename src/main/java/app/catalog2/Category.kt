/*
 * Category record with a name and optional slug, image, icon and href.
 */
package app.catalog2

data class Category(
    val id: String,
    val name: String,
    val slug: String?,
    val image: String?,
    val icon: String?,
    val href: String?,
)
