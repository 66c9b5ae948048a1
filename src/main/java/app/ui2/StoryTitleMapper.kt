/*
 * Returns a story's slug as its list key and ignores the index.
 */
package app.ui2

class StoryTitleMapper : (Int, StoryState) -> String {
    override operator fun invoke(index: Int, story: StoryState): String = story.slug
}
