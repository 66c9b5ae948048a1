/*
 * Defines a closed set of events as a sealed interface, so a `when` over AccountDetailsEvent can
 * be exhaustive without an else branch. Most variants are payload-free singletons compared by
 * identity, and three data classes carry one string each.
 */
package com.melvotec.consumer.feature.accountdetails

sealed interface AccountDetailsEvent {
    /**
     * eventOrigin is nullable and defaults to null, so ScreenViewed() can be built with no
     * argument.
     */
    data class ScreenViewed(val eventOrigin: String? = null) : AccountDetailsEvent
    data object Load : AccountDetailsEvent
    data object EditNameClick : AccountDetailsEvent
    data object EditNameSuccess : AccountDetailsEvent
    data object EditEmailClick : AccountDetailsEvent
    data object EditPhoneClick : AccountDetailsEvent
    data class EditPhoneSuccess(val otpChannel: String) : AccountDetailsEvent
    data object SetPreferencesClick : AccountDetailsEvent
    data class EditPreferenceClick(val questionSlug: String) : AccountDetailsEvent
    data object PreferencesSaveSuccess : AccountDetailsEvent
    data object DeletePreferencesClick : AccountDetailsEvent
    data object DeletePreferencesConfirm : AccountDetailsEvent
    data object DeletePreferencesDismiss : AccountDetailsEvent
    data object DeletePreferencesSuccess : AccountDetailsEvent
    data object CustomerSupportContactClick : AccountDetailsEvent
    data object Back : AccountDetailsEvent
}
