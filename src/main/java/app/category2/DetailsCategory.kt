/*
 * Parent category identity, holding only its id and display title.
 */
package app.category2

data class DetailsCategory(val id: String, val title: String)
