/*
 * StoryAction holding loaded stories with current index and slide map; toString prints the label
 * Success instead of SuccessState.
 */
package app.story

import kotlinx.collections.immutable.ImmutableList

data class SuccessState(
    val stories: ImmutableList<StoryState>,
    val currentStoryIndex: Int,
    val storySlideIndices: Map<String, Int>,
) : StoryAction {
    override fun toString(): String =
        "Success(stories=$stories, currentStoryIndex=$currentStoryIndex, storySlideIndices=$storySlideIndices)"
}
