/*
 * Contract combining suspend slide persistence per story with an in-memory list of Story progress
 * entries.
 */
package app.stories

import app.cart.model.Story

interface StoryProgressRepository {
    suspend fun saveSlide(storyId: String, slideId: String)

    suspend fun loadSlide(storyId: String): String?

    fun addAllProgress(story: ArrayList<Story>)

    fun clear()

    fun getAllProgress(): List<Story>
}
