package app.orderagain

/** State while the order-again content is in flight. */
internal data class OrderAgainInFlightState(
    val isLargeProductTilesOn: Boolean,
) : OrderAgainEffect {
    /**
     * Prints a short form such as InFlight(isLargeProductTilesOn=true) instead of the class name.
     */
    override fun toString(): String = "InFlight(isLargeProductTilesOn=$isLargeProductTilesOn)"
}
