package app.story

import Pt.e_2

data class SuccessState(
    val stories: e_2<StoryState>,
    val currentStoryIndex: Int,
    val storySlideIndices: Map<String, Int>,
) : StoryAction {
    /**
     * Prints the label Success instead of SuccessState.
     */
    override fun toString(): String =
        "Success(stories=$stories, currentStoryIndex=$currentStoryIndex, storySlideIndices=$storySlideIndices)"
}
