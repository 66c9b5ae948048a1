/*
 * Holds the same fields without being an effect; PaddedContentLambda shows its dialog whenever one
 * is present.
 */
package app.orderagain

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedState(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
    val isMultipleAdd: Boolean
)
