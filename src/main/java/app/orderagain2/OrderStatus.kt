package app.orderagain2

/** The "status" of a recent order on the order-again screen (RecentOrderDto). */
enum class OrderStatus {
    ACTIVE,
    CANCELLED,
    DELIVERED,
}
