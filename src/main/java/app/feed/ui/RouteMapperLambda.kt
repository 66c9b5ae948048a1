/*
 * Turns one navigation request into a destination with the fragment's mapper and navigates there
 * at once.
 */
package app.feed.ui

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment

internal suspend fun RouteMapperLambda(fragment: ProductDetailFragment, route: Route.NavigationRequest) {
    fragment.mapper.toDestination(route).navigate(fragment)
}
