package app.order

/**
 * Order State
 */
enum class OrderState(val value: String) {
    /**
     * Order created.
     */
    CREATED("STATE_CREATED"),

    /**
     * Picker accepted the order.
     */
    PICKER_ACCEPTED("STATE_PICKER_ACCEPTED"),

    /**
     * Order has been packed.
     */
    PACKED("STATE_PACKED"),

    /**
     * Rider has claimed the order.
     */
    RIDER_CLAIMED("STATE_RIDER_CLAIMED"),

    /**
     * Rider is on route to deliver the order.
     */
    ON_ROUTE("STATE_ON_ROUTE"),

    /**
     * Order arrived.
     */
    ARRIVED("STATE_ARRIVED"),

    /**
     * Order has been delivered to the user.
     */
    DELIVERED("STATE_DELIVERED"),

    /**
     * Order was cancelled.
     */
    CANCELLED("STATE_CANCELLED"),

    /**
     * Unspecified.
     */
    UNSPECIFIED("STATE_UNSPECIFIED");

    /**
     * Empty so extensions can be declared on OrderState.Companion; each value is its constant's
     * name prefixed with STATE_.
     */
    companion object
}
