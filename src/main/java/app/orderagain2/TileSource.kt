package app.orderagain2

/**
 * The state a recent order's tile shows.
 */
enum class TileSource {
    ACTIVE,
    CANCELLED,
    DELIVERED,
}
