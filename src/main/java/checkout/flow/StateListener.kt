/*
 * Implementers receive a CheckoutFailure through onStateChanged.
 */
package checkout.flow

import app.checkout.delivery.CheckoutFailure

internal interface StateListener {

  public fun onStateChanged(failure: CheckoutFailure)
}
