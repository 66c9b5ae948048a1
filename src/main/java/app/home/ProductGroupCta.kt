/*
 * Call-to-action settings for a product group; by default the action is hidden, with empty text
 * and an empty action.
 */
package app.home

data class ProductGroupCta(
    val isVisible:Boolean = false,
    val text: String = "",
    val action: String = ""
)
