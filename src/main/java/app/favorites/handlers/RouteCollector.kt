/*
 * Maps a Route to a destination with the fragment's mapper, then navigates from that fragment.
 */
package app.favorites.handlers

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.favorites.FavoritesFragment

internal suspend fun collectRoute(
    owner: FavoritesFragment,
    route: Route,
) {
    owner.routeToDestinationMapper.toDestination(route).navigate(owner)
}
