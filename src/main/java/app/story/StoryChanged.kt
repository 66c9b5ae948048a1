package app.story

import java.util.LinkedHashMap

/**
 * StoryAction pairing the slide index map with the new story index.
 */
data class StoryChanged(
    val storySlideIndices: LinkedHashMap<String, Int>,
    val newStoryIndex: Int,
) : StoryAction
