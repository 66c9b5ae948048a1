/*
 * Immutable story view state; the defaults give an empty, non-loading, unpaused state at story
 * index 0 with no error or mdqReachedState.
 */
package app.story

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class StoryViewState(
    val storyStates: ImmutableList<StoryState> = persistentListOf(),
    val storyIndex: Int = 0,
    val storySlideIndices: Map<String, Int> = emptyMap(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isPaused: Boolean = false,
    val mdqReachedState: MdqReachedState? = null
)
