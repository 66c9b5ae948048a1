/*
 * Suspending sink that records either a product detail tagged with two ids, a key and a source, or
 * campaign data.
 */
package app.cart

import app.cart3.CampaignData
import app.navigation2.ProductDetail

interface CartEventSink {
    suspend fun recordDetail(
        primaryId: Long,
        secondaryId: Long,
        key: String,
        detail: ProductDetail,
        source: String
    ): Any?

    suspend fun recordCampaign(data: CampaignData): Any?
}
