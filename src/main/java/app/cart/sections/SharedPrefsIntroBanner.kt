package app.cart.sections

import android.content.SharedPreferences
import androidx.core.content.edit
import app.analytics2.FlagProvider
import featureflags.BooleanFeatureFlag

/**
 * SharedPreferences-based implementation of [IntroBannerPolicy].
 */
class SharedPrefsIntroBanner(
    private val featureFlagRepository: FlagProvider,
    private val preferences: SharedPrefsHolder,
) : IntroBannerPolicy {

    /**
     * Both flags live per instance, so a "session" lasts as long as this object.
     */
    private var shownThisSession = false
    private var dismissed = false

    override fun shouldShowIntroBanner(): Boolean {
        val sharedPreferences: SharedPreferences = preferences.preferences

        // Order matters: the flag and an in-session dismissal win, and shownThisSession skips the
        // stored checks, so a banner already shown stays for the session.
        when {
            !featureFlagRepository.getBoolean(BooleanFeatureFlag.DEALS_NAV_TABS) -> return false

            dismissed -> return false

            // The banner was shown this session already, keep showing it in this session
            shownThisSession -> return true

            sharedPreferences.getBoolean(KEY_DISMISSED, false) -> return false

            // Greater or equal: with SHOW_X_TIMES = 1 the banner starts in one session (count 0).
            sharedPreferences.getInt(KEY_SHOWN_COUNT, 0) >= SHOW_X_TIMES -> return false

            else -> {
                // Add one to now-seen counter
                if (!shownThisSession) {
                    sharedPreferences.edit {
                        // Counts sessions, not calls, since later calls return through
                        // shownThisSession.
                        putInt(KEY_SHOWN_COUNT, sharedPreferences.getInt(KEY_SHOWN_COUNT, 0) + 1)
                    }
                }
                // Mark the banner as shown for this session
                shownThisSession = true

                return true
            }
        }
    }

    override fun dismissIntroBanner() {
        // The in-memory flag hides it at once; the stored flag hides it in later sessions.
        dismissed = true

        preferences.preferences.edit {
            putBoolean(KEY_DISMISSED, true)
        }
    }

    companion object {
        // How many times to show the intro tip?
        private const val SHOW_X_TIMES = 1

        private const val KEY_SHOWN_COUNT = "INTRO_BANNER_SHOWN_COUNT"

        private const val KEY_DISMISSED = "INTRO_BANNER_DISMISSED"
    }
}
