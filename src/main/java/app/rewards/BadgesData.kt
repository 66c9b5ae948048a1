/*
 * Groups the eligibility flag, the floating-button flag, every badge and the shared translations.
 */
package app.rewards

data class BadgesData(
    val isEligible: Boolean,
    val fabEnabled: Boolean,
    val badges: List<BadgeData>,
    val translations: BadgeTranslationsData
)
