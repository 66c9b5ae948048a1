/*
 * Purchase outcome listing unavailable SKUs plus an optional error case string.
 */
package app.cart.remote

data class ItemUnavailable(
    val skus: List<String>,
    val errorCase: String?,
) : PurchaseResult
