/*
 * Alerts the splash screen can raise; the only case is a notification dialog carrying its target
 * link.
 */
package splash

import app.notification.NotificationState

sealed class SplashAlert {
    data class NotificationDialog(
        val state: NotificationState,
        val link: String,
    ) : SplashAlert()
}
