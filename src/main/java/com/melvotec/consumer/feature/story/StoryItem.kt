/*
 * Models one story slide: an image, a video, or a product slide with a background image and
 * product tiles. Every kind has a slug and an optional deeplink button.
 */
package com.melvotec.consumer.feature.story

import ui.button.DeeplinkButtonState
import kotlinx.collections.immutable.ImmutableList
import app.product2.ProductTileState

public sealed interface StoryItem {
    public val slug: String
    public val button: DeeplinkButtonState?

    public data class Image(
        override  val slug: String,
        val url: String,
        override val button: DeeplinkButtonState?
    ) : StoryItem

    public data class Video(
        override  val slug: String,
        val url: String,
        override val button: DeeplinkButtonState?
    ) : StoryItem

    /**
     * StoryContent draws this kind, showing at most the first two products over a blurred
     * imageUrl.
     */
    public data class Product(
        override val slug: String,
        val imageUrl: String,
        val products: ImmutableList<ProductTileState>,
        override val button: DeeplinkButtonState?
    ) : StoryItem
}
