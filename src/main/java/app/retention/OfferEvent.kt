package app.retention

/**
 * What the retention-offer sheet sends its view model: opened, closed, the offer accepted, or the
 * offer declined (the cancellation confirmed).
 */
sealed interface OfferEvent {
    data object ScreenOpened : OfferEvent
    data object CloseClick : OfferEvent
    data object AcceptOfferClick : OfferEvent
    data object ConfirmCancellationClick : OfferEvent
}
