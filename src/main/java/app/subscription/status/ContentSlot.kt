package app.subscription.status

import ageverification2.ProductItemMapper
import app.format.ContextHolder

/**
 * Only contextHolder is kept as a property; productItemMapper is a plain constructor parameter.
 */
class ContentSlot(
    val contextHolder: ContextHolder,
    productItemMapper: ProductItemMapper
) {
}
