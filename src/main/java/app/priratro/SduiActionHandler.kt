package app.priratro

/** Receives the [SduiAction]s passed on by SDUI components. */
interface SduiActionHandler {
    /** Handle an action from SDUI. */
    fun handleAction(action: SduiAction)

    /** Navigate to the given route. */
    fun navigate(route: String)
}
