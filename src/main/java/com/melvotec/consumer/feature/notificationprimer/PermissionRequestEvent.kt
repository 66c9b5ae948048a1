/*
 * The commands the view model sends the activity through its permission channel; there is only one
 * kind.
 */
package com.melvotec.consumer.feature.notificationprimer

sealed interface PermissionRequestEvent {

    data object RequestNotificationPermission : PermissionRequestEvent
}
