/*
 * Passes the route to the navigation channel, and send may suspend until the channel accepts it.
 */
package ci

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel

public suspend inline fun SelectOutdoorViewModel.submitRoute(route: Route) {
    navigationChannel.send(route)
}
