package app.story

import Pt.e_2
import Qt.k_2

/**
 * Defaults describe the state before any stories load: first story, no slide positions, no error.
 */
data class StoryViewState(
    val storyStates: e_2<StoryState> = k_2.c,
    val storyIndex: Int = 0,
    val storySlideIndices: Map<String, Int> = emptyMap(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isPaused: Boolean = false,
    val mdqReachedState: MdqReachedState? = null
)
