package splash

/**
 * Runs when the splash animation ends: starts observing routes and alerts, then asks for the
 * update check with the link the activity was opened with.
 */
internal class SplashAnimationEndCallback(
    private val target: SplashActivity,
) : () -> Unit {

    override fun invoke() {
        val fragment = target
        val viewModel = fragment.getViewModel()
        // Both observers are attached before CheckUpdates is sent, so they are in place for
        // whatever it triggers.
        viewModel.routeEvents.observe(fragment) { event -> event.consume()?.let { SplashRouteHandler(fragment).invoke(it) } }
        viewModel.alertEvents.observe(fragment) { event -> event.consume()?.let { SplashAlertCallback(fragment).invoke(it) } }
        // dataString is null when the activity was started without a data URI; CheckUpdates
        // receives it unchanged.
        val uriString = fragment.intent.dataString
        val link = SplashEvent.CheckUpdates(uriString)
        fragment.getViewModel().onEvent(link)
    }
}
