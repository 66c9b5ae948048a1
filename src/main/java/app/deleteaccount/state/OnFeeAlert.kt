/*
 * Action wrapping one FeeAlert. Data class equality compares the wrapped alert.
 */
package app.deleteaccount.state

import app.fees3.FeeAlert

internal data class OnFeeAlert(val alert: FeeAlert) : PdpAction
