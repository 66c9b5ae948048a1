package app.cart.model

/**
 * Why a hub does not take orders now, as the closure banner shows it.
 */
data class CartData(
    val case: ClosureCase,
    val emoji: String?,
    val title: String?,
    val message: String?,
    val buttonTitle: String?,
) {
    enum class ClosureCase { REGULAR, TEMPORARY }
}
