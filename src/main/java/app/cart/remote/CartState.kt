package app.cart.remote

import app.cart3.RemoteCart

/** Holds the state of the remote cart. */
sealed interface CartState {

  /**
   * Unlike Loading(null), this state means no update is in progress.
   */
  data object None : CartState

  /** cart is being updated */
  data class Loading(val latestCart: RemoteCart?) : CartState

  /** cart has been updated */
  data class Updated(val cart: RemoteCart) : CartState
}
