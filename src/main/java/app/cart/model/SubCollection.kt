/*
 * Groups products in an untyped ArrayList, with an optional title, description and display
 * settings.
 */
package app.cart.model

data class SubCollection(
    val id: String,
    val slug: String,
    val title: String?,
    val description: String?,
    val displayConfig: DisplayConfig?,
    val products: ArrayList<*>
)
