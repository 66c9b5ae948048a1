/*
 * Snackbar callback that ignores showing and passes each dismissal's event code to an optional
 * listener.
 */
package app.snackbar

import app.orderagain.SwitchableCallback

class DismissCallback : BaseSnackbarCallback() {
	var dismissListener: SwitchableCallback? = null

	override fun onShown(snackbar: SnackbarBar?) {

	}

	override fun onDismissed(snackbar: SnackbarBar?, event: Int) {
		dismissListener?.invoke(event)
	}
}
