package app.orderagain

import app.feedback.snackbar.FeedbackMessage

/**
 * Emitted when products from the Order Again screen have been added to the cart.
 *
 * @property message The feedback message to display in a snackbar.
 */
data class ProductsAddedToCart(val message: FeedbackMessage) : OrderAgainEffect
