/*
 * Contract for saving and loading a story's last viewed slide by story ID.
 */
package app.stories

interface StoryProgressDataSource {
    fun saveSlide(storyId: String, slideId: String)
    fun loadSlide(storyId: String): String?
}
