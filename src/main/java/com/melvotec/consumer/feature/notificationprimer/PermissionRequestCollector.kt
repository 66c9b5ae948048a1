/*
 * Runs on the activity side for each permission request from the view model. From Android 13 on,
 * it launches the activity's registered launcher for POST_NOTIFICATIONS and then reports
 * PermissionRequested. On older versions it does nothing, so no route follows and the screen
 * stays.
 */
package com.melvotec.consumer.feature.notificationprimer

import android.Manifest
import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

class PermissionRequestCollector(private val activity: NotificationPrimerActivity) : FlowCollector<PermissionRequestEvent> {

    override suspend fun emit(value: PermissionRequestEvent) {
        when (value) {
            PermissionRequestEvent.RequestNotificationPermission -> {
                // The runtime notification permission only exists from Android 13 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    activity.viewModel.onEvent(PermissionEvent.PermissionRequested)
                }
            }
        }
    }
}
