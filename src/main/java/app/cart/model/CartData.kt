package app.cart.model

/**
 * Why and how a hub is closed, as the hub mapper builds it from the hub response: the closure
 * case with the texts and icon to show.
 */
data class CartData(
    val case: ClosureCase,
    val emoji: String?,
    val title: String?,
    val message: String?,
    val buttonTitle: String?
) {
    enum class ClosureCase {
        REGULAR,
        TEMPORARY
    }
}
