/*
 * Screen state that holds only the privacy URL, which stays empty until it is loaded.
 */
package consent.primer.support

data class PrivacySettingsPrimerViewState(
    val privacyUrl: String = "",
)
