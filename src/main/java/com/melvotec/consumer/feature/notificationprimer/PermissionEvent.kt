/*
 * Permission outcomes fed back into the view model's onEvent. PermissionRequested is sent after
 * the dialog is launched, and the other three each log an allow or deny response.
 */
package com.melvotec.consumer.feature.notificationprimer

sealed interface PermissionEvent : NotificationPrimerViewEvent {

    data object PermissionRequested : PermissionEvent
    data object PermissionGranted : PermissionEvent
    data object PermissionDenied : PermissionEvent
    data object PermissionPermanentlyDenied : PermissionEvent
}
