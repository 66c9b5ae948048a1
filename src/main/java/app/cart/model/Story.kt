/*
 * Describes a story as an ordered list of content-block slides, with optional ad info.
 */
package app.cart.model

data class Story(
    val slug: String,
    val title: String,
    val thumbnailUrl: String,
    val slides: ArrayList<ContentBlock>,
    val adInfo: AdInfo?,
)
