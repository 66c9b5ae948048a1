package app.fee

/** The bottom sheet the order details show: none, or the fee explanations. */
enum class LoadState {
    NONE,
    FEE_INFO,
}
