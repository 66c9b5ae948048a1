/*
 * Keeps story progress in SharedPreferences, saving each story's last slide and the time it was
 * saved under keys built from the story ID; loadSlide deletes entries older than the expiry and
 * returns null for them.
 */
package app.stories

import android.content.SharedPreferences
import androidx.core.content.edit
import app.di2.BaseApplication

class PrefsStoryProgressDataSource(app: BaseApplication) : StoryProgressDataSource {
    private val prefs = lazy { LazyPrefsProvider(app, 0).invoke() as SharedPreferences }

    override fun saveSlide(storyId: String, slideId: String) {
        val now = System.currentTimeMillis()
        prefs.value.edit {
            putString("slide_$storyId", slideId)
            putLong("timestamp_$storyId", now)
        }
    }

    override fun loadSlide(storyId: String): String? {
        val slideId = prefs.value.getString("slide_$storyId", null)
        if (slideId == null) return null

        // A slide saved without a timestamp reads as 0, so it is always treated as expired and
        // removed.
        val timestamp = prefs.value.getLong("timestamp_$storyId", 0L)
        // Saved progress expires after 30 days
        if (System.currentTimeMillis() - timestamp > 2592000000L) {
            prefs.value.edit {
                remove("slide_$storyId")
                remove("timestamp_$storyId")
            }
            return null
        }
        return slideId
    }
}
