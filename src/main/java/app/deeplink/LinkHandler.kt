/*
 * Suspending contract turning a possibly null URL string into an optional Route.
 */
package app.deeplink

import com.melvotec.consumer.commonsui.base.Route

interface LinkHandler {
    suspend fun process(url: String?): Route?
}
