package preferences.domain

/**
 * When to offer the questionnaire: after delayTimeInDays, at most maximumSuccessOrderFlowOccurrences
 * times after a placed order.
 */
data class PreferencesSettings(
    val delayTimeInDays: Int,
    val maximumSuccessOrderFlowOccurrences: Int,
)
