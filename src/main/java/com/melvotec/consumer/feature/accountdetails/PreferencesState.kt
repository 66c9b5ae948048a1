/*
 * Models the three states a preferences section can take: no preferences, an immutable list of
 * items, or hidden.
 */
package com.melvotec.consumer.feature.accountdetails

import kotlinx.collections.immutable.ImmutableList
import app.accountdetails.PreferenceItem

sealed interface PreferencesState {
    data object NoPreferences : PreferencesState
    data class HasPreferences(val items: ImmutableList<PreferenceItem>) : PreferencesState
    data object Hidden : PreferencesState
}
