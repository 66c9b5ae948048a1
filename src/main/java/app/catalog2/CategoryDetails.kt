/*
 * Category with a title and a mutable list of its subcategories.
 */
package app.catalog2

import java.util.ArrayList

data class CategoryDetails(
    val id: String,
    val slug: String?,
    val title: String,
    val subcategories: ArrayList<SubCategory>,
)
