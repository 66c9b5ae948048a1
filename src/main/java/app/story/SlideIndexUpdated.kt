/*
 * StoryAction carrying only the updated string-keyed slide index map.
 */
package app.story

import java.util.LinkedHashMap

data class SlideIndexUpdated(
    val storySlideIndices: LinkedHashMap<String, Int>,
) : StoryAction
