/*
 * Closed set of primer events: the screen sends the two click objects, while the last two are
 * marked internal.
 */
package com.melvotec.consumer.feature.consent.primer

internal sealed interface PrivacySettingsPrimerEvent {
    data object OnAllowAllClicked : PrivacySettingsPrimerEvent
    data object OnManageClicked : PrivacySettingsPrimerEvent

    // internal events
    data object OnNotificationsResult : PrivacySettingsPrimerEvent
    data object OnManagementResult : PrivacySettingsPrimerEvent
}
