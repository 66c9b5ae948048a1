/*
 * Subcategory tile data: an id, a title and an optional icon string.
 */
package app.category2

data class DetailsSubCategory(val id: String, val title: String, val icon: String?)
