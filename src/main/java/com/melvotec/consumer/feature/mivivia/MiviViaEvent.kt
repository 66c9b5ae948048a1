/*
 * Inputs that MiviViaViewModel.onEvent accepts from the activity and screen.
 */
package com.melvotec.consumer.feature.mivivia

sealed interface MiviViaEvent {

    object CloseEvent : MiviViaEvent
    object BackEvent : MiviViaEvent
    object StartSavingEvent : MiviViaEvent
}
