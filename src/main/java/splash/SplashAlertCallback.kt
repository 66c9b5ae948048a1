/*
 * Receives the alerts the splash activity's observer passes on and shows each one through the
 * activity's dialog presenter. The activity and the alert are handed to an AlertActionCallback.
 */
package splash

/**
 * Shows the splash view model's alert: the update dialog.
 */
internal class SplashAlertCallback(
    private val target: SplashActivity,
) : (SplashAlert) -> Unit {

    override fun invoke(it: SplashAlert) {
        val activity = this.target
        val alert = it
        // NotificationDialog is the only case handled here.
        when (alert) {
            is SplashAlert.NotificationDialog -> {
                activity.dialogPresenter.value.showState(
                    alert.state,
                    AlertActionCallback(
                        activity,
                        alert,
                    ),
                )
            }
        }
    }
}
