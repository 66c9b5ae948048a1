/*
 * User actions the primer screen reports to its view model. PermissionEvent extends this
 * interface, so permission results share the same onEvent entry.
 */
package com.melvotec.consumer.feature.notificationprimer

sealed interface NotificationPrimerViewEvent {

    data object OnBackClicked : NotificationPrimerViewEvent
    data object OnSkipClicked : NotificationPrimerViewEvent
    data object OnNotNowClicked : NotificationPrimerViewEvent
    data object OnAllowClicked : NotificationPrimerViewEvent
}
