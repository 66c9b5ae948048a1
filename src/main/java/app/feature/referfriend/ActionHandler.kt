/*
 * Contract for handlers that react to each screen result, returning nullable Unit.
 */
package app.feature.referfriend

internal interface ActionHandler {
    fun onAction(action: ScreenResult): Unit?
}
