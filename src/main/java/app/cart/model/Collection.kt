/*
 * Bundles a collection's thumbnail, headline and hero text and images with its subcollections; the
 * colors and description may be null.
 */
package app.cart.model

data class Collection(
    val id: String,
    val slug: String,

    val thumbnailTitle: String,
    val thumbnailTitleColor: String?,
    val thumbnailBackgroundColor: String?,

    val shortTitle: String,
    val headlineTitle: String,
    val description: String?,

    val thumbnailImageUrl: String,
    val heroImageUrl: String,

    val subCollections: List<SubCollection>
)
