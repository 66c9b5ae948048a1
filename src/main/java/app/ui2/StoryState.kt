package app.ui2

import kotlinx.collections.immutable.ImmutableList

/**
 * A story bubble of the home feed: its slug, title and thumbnail, whether its first slide was
 * seen, the slugs of its slides and the ad ids it was served with.
 */
data class StoryState(
    val slug: String,
    val title: String,
    val thumbnail: String,
    val viewed: Boolean,
    val slides: ImmutableList<String>,
    val adId: String?,
    val adGroupId: String?,
)
