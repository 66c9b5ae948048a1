/*
 * Lists the user actions the name-update screen sends to its view model, including two field edits
 * that carry new text.
 */
package com.melvotec.consumer.feature.userupdatename

sealed interface UpdateNameEvent {
    data object Load : UpdateNameEvent
    data object Back : UpdateNameEvent
    data object UpdateClicked : UpdateNameEvent
    data class FirstNameChanged(val newValue: String) : UpdateNameEvent
    data class LastNameChanged(val newValue: String) : UpdateNameEvent
    data object ScreenViewed : UpdateNameEvent
}
