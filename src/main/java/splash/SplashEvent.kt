/*
 * Closed set of inputs to SplashViewModel.onEvent, whose when must cover every case; CheckUpdates,
 * Close and NewIntentArrived each carry a deep link into route selection.
 */
package splash

sealed interface SplashEvent {
    data class CheckUpdates(
        val deepLink: String?,
    ) : SplashEvent

    data class Close(
        val deepLink: String?,
    ) : SplashEvent

    /**
     * The view model reads the "port" entry as a String and passes the whole map on unchanged.
     */
    data class OnCreate(
        val extras: LinkedHashMap<String, Any>,
    ) : SplashEvent

    data object ContentLoaded : SplashEvent

    data class LinkTapped(
        val link: String,
    ) : SplashEvent

    data class NewIntentArrived(
        val deepLink: String,
    ) : SplashEvent
}
