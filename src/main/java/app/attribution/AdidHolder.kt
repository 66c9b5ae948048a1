package app.attribution

/**
 * Class created specifically to store the user's device ID, in order to have it done only
 * once, but we store a reference in the attributionListener, so we need to wrap the
 * string with an object
 */
class AdidHolder {
    /**
     * Stays null until the first device ID read completes.
     */
    var adid: String? = null
}
