/*
 * An order-again effect that carries a single error feedback message.
 */
package app.orderagain

import app.feedback.snackbar.FeedbackMessage

data class MaxProductCountReached(val message: FeedbackMessage.Error) : OrderAgainEffect
