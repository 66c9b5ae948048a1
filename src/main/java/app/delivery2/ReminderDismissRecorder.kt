/*
 * Records a reminder dismissal by adding one to the stored display count and saving the current
 * time in milliseconds. ShouldShowReminder reads these two values to cap the reminder and space it
 * out.
 */
package app.delivery2

import androidx.core.content.edit
import app.time.TimeSource
import app.home.ReminderPreferences
import javax.inject.Inject

class ReminderDismissRecorder @Inject constructor(
    private val preferences: ReminderPreferences,
    private val timeProvider: TimeSource
) {
    fun recordDismissal() = with(preferences.preferences) {
        val currentDisplayCount = getInt("KEY_PREFERENCES_REMINDER_DISPLAY_COUNT", 0)
        edit { putInt("KEY_PREFERENCES_REMINDER_DISPLAY_COUNT", currentDisplayCount + 1) }

        val currentTime = timeProvider.currentDate().time
        edit { putLong("KEY_PREFERENCES_REMINDER_LAST_DISMISSED", currentTime) }
    }
}
