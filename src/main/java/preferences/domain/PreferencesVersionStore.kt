package preferences.domain

/**
 * The questionnaire version the user last saw; null when none was saved.
 */
interface PreferencesVersionStore {
    fun getVersion(): Int?
    fun saveVersion(version: Int)
}
