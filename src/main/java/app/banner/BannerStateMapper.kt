/*
 * Maps a cart category to a banner state, with an empty image URL when absent.
 */
package app.banner

import app.cart.model.Category

fun Category.toBannerState() = BannerState(
    id = this.id,
    title = this.title,
    imageUrl = this.image.orEmpty(),
)
