/*
 * Immutable snapshot of one story: its slug, title, thumbnail, ordered items as an ImmutableList,
 * and an AdInfo that may be null.
 */
package app.story

import kotlinx.collections.immutable.ImmutableList
import app.cart.model.AdInfo
import com.melvotec.consumer.feature.story.StoryItem

data class StoryState(
    val slug: String,
    val title: String,
    val thumbnailUrl: String,
    val slideStates: ImmutableList<StoryItem>,
    val adInfo: AdInfo?,
)
