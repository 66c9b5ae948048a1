/*
 * Decides whether the preferences reminder may show by checking, in order, the feature switch,
 * whether the profile already has preferences, the shopping config, a display-count cap and a
 * delay in days since the last dismissal. Any failed check returns false. A true result also
 * triggers emitPreferences.
 */
package app.delivery2

import app.time.TimeSource
import app.home.ReminderPreferences
import preferences.domain.PreferencesRepository
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShouldShowReminder @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val userProfileRepository: UserProfileRepository,
    private val reminderPrefs: ReminderPreferences,
    private val timeProvider: TimeSource
) {
    suspend fun shouldShowReminder(): Boolean = with(reminderPrefs.preferences) {
        if (!preferencesRepository.isEnabled()) return false
        if (userProfileRepository.getProfile(shouldCache = true).getOrNull()?.hasPreferences() == true) return false
        val settings = preferencesRepository.getShoppingConfig().getOrNull() ?: return false
        val currentDisplayCount = getInt("KEY_PREFERENCES_REMINDER_DISPLAY_COUNT", 0)
        if (currentDisplayCount >= settings.maximumSuccessOrderFlowOccurrences) return false

        val lastDismissedTimestamp = getLong("KEY_PREFERENCES_REMINDER_LAST_DISMISSED", 0)
        // A timestamp of zero means the reminder was never dismissed. Otherwise, a dismissal 50
        // hours ago counts as 2 whole days, so the reminder shows only if delayTimeInDays is at
        // most 2.
        val shouldShow = lastDismissedTimestamp == 0L ||
                TimeUnit.MILLISECONDS.toDays(
                    timeProvider.currentDate().time - getLong(
                        "KEY_PREFERENCES_REMINDER_LAST_DISMISSED",
                        0
                    )
                ) >= settings.delayTimeInDays
        if (shouldShow) preferencesRepository.emitPreferences()
        return shouldShow
    }
}
