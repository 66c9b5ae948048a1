/*
 * Passes slide saves and loads straight to the data source. A separate CopyOnWriteArrayList holds
 * the Story objects that addAllProgress appends, clear empties and getAllProgress returns as a
 * copied list.
 */
package app.stories

import app.cart.model.Story
import java.util.concurrent.CopyOnWriteArrayList

class StoryProgressRepositoryImpl(private val storyProgressDataSource: StoryProgressDataSource) :
    StoryProgressRepository {
    private val progress = CopyOnWriteArrayList<Story>()

    override fun getAllProgress(): List<Story> {
        return progress.toList()
    }

    override suspend fun saveSlide(
        storyId: String,
        slideId: String
    ) {
        storyProgressDataSource.saveSlide(storyId, slideId)
    }

    override suspend fun loadSlide(storyId: String): String? {
        return storyProgressDataSource.loadSlide(storyId)
    }

    override fun clear() {
        progress.clear()
    }

    override fun addAllProgress(story: ArrayList<Story>) {
        // Appends without removing duplicates, so adding the same story twice keeps both.
        progress.addAll(story)
    }
}
