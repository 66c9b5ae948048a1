package app.story

import Pt.e_2
import app.cart.model.AdInfo
import com.melvotec.consumer.feature.story.StoryItem

/**
 * Data for one story; adInfo is nullable, so readers must handle it being absent.
 */
internal data class StoryState(
    val slug: String,
    val title: String,
    val thumbnailUrl: String,
    val slideStates: e_2<StoryItem>,
    val adInfo: AdInfo?,
)
