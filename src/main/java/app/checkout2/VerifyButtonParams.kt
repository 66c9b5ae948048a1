package app.checkout2

/**
 * onClick compares by reference, so fresh lambdas make otherwise equal instances unequal.
 */
data class VerifyButtonParams(
    val text: String,
    val onClick: () -> Unit,
)
