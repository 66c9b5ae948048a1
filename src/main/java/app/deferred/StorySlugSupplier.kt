package app.deferred

import androidx.lifecycle.SavedStateHandle

/**
 * The slug of the story the story screen opens, from its launch extras (Route.Story).
 */
class StorySlugSupplier(private val savedStateHandle: SavedStateHandle) {
    fun getSlug(): String = requireNotNull(savedStateHandle.get<String>(KEY_STORY_SLUG)) { "no story slug" }

    companion object {
        const val KEY_STORY_SLUG = "KEY_STORY_SLUG"
    }
}
