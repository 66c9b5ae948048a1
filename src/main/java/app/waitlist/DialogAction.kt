/*
 * Lists the actions a dialog button reports to its listener.
 */
package app.waitlist

sealed interface DialogAction {

    object Retry : DialogAction

    object Confirm : DialogAction

    object Dismiss : DialogAction

    class Default : DialogAction
}
