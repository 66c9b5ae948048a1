/*
 * Models the content a story slide can show: an image, a video or a product group. Each kind
 * carries a slug, and each kind may carry a button.
 */
package app.cart.model

sealed interface ContentBlock {
    val slug: String

    data class Image(
        override val slug: String,
        val url: String,
        val button: Button?,
    ) : ContentBlock

    data class Video(
        override val slug: String,
        val url: String,
        val button: Button?,
    ) : ContentBlock

    data class Product(
        override val slug: String,
        val imageUrl: String,
        val products: ArrayList<ProductStub>,
        val button: Button?,
    ) : ContentBlock
}
