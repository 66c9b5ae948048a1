/*
 * Two-value screen state, Idle or Ready, as singleton objects.
 */
package app.state2

sealed class ViewState {
    object Idle : ViewState()
    object Ready : ViewState()
}
