/*
 * Holds one preview tile: its title, subtitle, product list and button.
 */
package app.cart.model

data class PreviewTile(
    val title: String,
    val subtitle: String,
    val products: ArrayList<Product>,
    val button: Button
)
