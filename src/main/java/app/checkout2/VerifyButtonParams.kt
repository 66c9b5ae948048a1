package app.checkout2

/**
 * clickAction compares by reference, so fresh lambdas make otherwise equal instances unequal.
 */
data class VerifyButtonParams(
    val text: String,
    val clickAction: () -> Unit,
)
