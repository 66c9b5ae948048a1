package app.crash

// Holds the crash logger delegate.
object CrashlyticsRegistrar {
    /**
     * Stays null until a delegate is assigned, and both log functions throw while it is null.
     */
    var delegate: CrashlyticsDelegate? = null
}
