package splash

/** Logged when the splash is asked to track an event it has already tracked. */
class SplashTrackingException(message: String) : IllegalStateException(message)
