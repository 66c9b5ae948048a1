package app.consent

import app.consent2.ConsentCategory
import Pt.b_2
import Qt.k_2

/**
 * Holds the privacy link and categories; the view model replaces it whole.
 */
data class PrivacySettingsManagementViewState(
    val privacyUrl: String = "",
    val categories: b_2<ConsentCategory> = k_2.c
)
