package app.card.input

/**
 * What the card form reports once the shopper submits it: the card went on to the payment, or the
 * component failed.
 */
internal sealed interface ComponentAction {
    data object PaymentComponentResult : ComponentAction

    data object PaymentComponentError : ComponentAction
}
