/*
 * Describes a category that may nest subcategories.
 */
package app.cart.model

data class Category(
    val id: String,
    val title: String,
    val slug: String?,
    val image: String?,
    val icon: String?,
    val href: String?,
    val subCategories: List<SubCategory>?
) {
    companion object {
        /**
         * Shared placeholder whose id, title and slug are all "undefined" and whose other fields
         * are null.
         */
        val Undefined = Category("undefined", "undefined", "undefined", null, null, null, null)
    }
}
