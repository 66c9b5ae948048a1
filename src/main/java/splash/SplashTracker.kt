package splash

/** Tracks the app-opened event when the splash has loaded. */
interface SplashTracker {
    fun trackAppOpened()
}
