/*
 * Maps each product to one reason; OrderDetailState.toProductReasonMap builds it from the reports.
 */
package app.refund

import app.cart.model2.ProductWrapper
import app.order.ReasonWrapper

data class ProductReasonMap(
    val values: Map<ProductWrapper, ReasonWrapper>
)
