package com.melvotec.consumer.feature.accountdetails

import Pt.b_2
import app.accountdetails.PreferenceItem

/**
 * Exactly one of these applies; only HasPreferences carries items.
 */
sealed interface PreferencesState {
    data object NoPreferences : PreferencesState
    data class HasPreferences(val items: b_2<PreferenceItem>) : PreferencesState
    data object Hidden : PreferencesState
}
