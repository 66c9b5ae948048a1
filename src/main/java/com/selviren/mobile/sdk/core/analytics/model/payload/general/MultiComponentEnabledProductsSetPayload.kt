/*
 * Reports the set of enabled products for analytics under the name component, flattening them into
 * one comma-joined string of each product's value.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

public class MultiComponentEnabledProductsSetPayload(
    public val products: Set<KlarnaProduct>,
) : AnalyticsPayload {

    override val payloadName: String = "component"

    override fun toMap(): Map<String, String> {
        // Joins in the set's iteration order with no spaces, so products with values a and b give
        // "a,b"; an empty set still produces the products key.
        return mapOf("products" to products.joinToString(separator = ",", transform = { it.value }))
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is MultiComponentEnabledProductsSetPayload &&
            products == other.products
    }

    override fun hashCode(): Int {
        var result = products.hashCode()

        return result
    }

    public override fun toString(): String {
        return "MultiComponentEnabledProductsSetPayload(" +
            "products=$products)"
    }
}
