package preferences.domain

import app.fees.preferences.PreferenceAnswer
import kotlinx.coroutines.flow.MutableSharedFlow
import preferences.questionnaire.PreferencesQuestionnaire

/**
 * The shopping-preferences questionnaire: fetched from the backend and cached, answers saved or
 * cleared, and whether to show it given the feature flag and the last version the user saw.
 */
interface PreferencesRepository {
    /** Signals that the user's preferences changed; collectors re-read what they show. */
    val preferencesFlow: MutableSharedFlow<Unit>

    suspend fun emitPreferences()

    /** Clears the user's saved answers on the backend. */
    suspend fun fetchPreferencesFromApi(): Result<Unit>

    /** Saves the given answers on the backend. */
    suspend fun fetchPreferencesForList(questions: List<PreferenceAnswer>): Result<Unit>

    suspend fun fetchCachedPreferences(): Result<PreferencesQuestionnaire>

    suspend fun isEnabled(): Boolean

    suspend fun shouldDisplayPreferences(): Boolean

    fun getShoppingConfig(): Result<PreferencesSettings>
}
