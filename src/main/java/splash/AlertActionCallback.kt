/*
 * Turns a notification dialog's outcome into a splash view model event. A dismissal closes with
 * the launch intent's data string, and a button click reports the alert's link.
 */
package splash

import app.notification.NotificationEvent

internal class AlertActionCallback(
    private val activity: SplashActivity,
    private val alert: SplashAlert,
) : Function1<NotificationEvent, kotlin.Unit> {
    public override operator fun invoke(it: NotificationEvent): kotlin.Unit {
        when (it) {
            NotificationEvent.Dismissed -> this.activity.getViewModel().onEvent(
                SplashEvent.Close(this.activity.intent.dataString),
            )
            is NotificationEvent.ButtonClicked -> this.activity.getViewModel().onEvent(
                SplashEvent.LinkTapped((this.alert as SplashAlert.NotificationDialog).link),
            )
        }
    }
}
