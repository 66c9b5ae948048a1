/*
 * Turns a deeplink string into a navigation result. The injected handler parses the string into a
 * Route. Routes that belong to a nav bar tab make the tab switcher navigate and come back as
 * Resolved. Collection and category routes are rebuilt with source-specific nested routes and
 * presentation flags and come back as Unresolved for the caller to navigate. A string that does
 * not parse gives Unknown, and tab switching happens as a side effect during resolve, before the
 * result is returned.
 */
package app.deeplink

import app.analytics.Screen
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.navigation2.CollectionRoute
import app.navigation2.Destination
import com.melvotec.consumer.commonsui.base.Route

class DeeplinkResolverImpl(
    private val parseDeeplink: LinkHandler,
    private val navBarTabSwitcher: TabNavigationSource
): DeeplinkResolver {

    /**
     * openedWith decides the presentation (bottom sheet or not, card route), while source decides
     * which nested route is attached and whether reselect is set.
     */
    override suspend fun resolve(deeplink: String, openedWith: AlertParams, source: Screen): DeeplinkResult {
        // The return inside this inline let leaves resolve directly, so tab routes skip the
        // rewriting and the Unresolved wrapping below.
        val routeVal = parseDeeplink.process(deeplink)?.let { route ->
            if (selectTabFor(route)) return DeeplinkResult.Resolved(route)

            when (route) {
                is Route.Collection -> {
                    // Only Home, Search and StorySlide keep a source-specific route; any other
                    // screen falls back to the generic deeplink route.
                    val nestedRoute = when (source) {
                        Screen.Home.instance -> CollectionRoute.HomeRoute(route.id)
                        Screen.Search.instance -> CollectionRoute.SearchRoute(route.id)
                        Screen.StorySlide.instance -> CollectionRoute.StorySlideRoute(route.id)
                        else -> CollectionRoute.DeepLinkRoute(route.id)
                    }
                    when(openedWith){
                        AlertParams.GRID,
                        AlertParams.STORY,
                        -> Route.Collection(
                            route.id,
                            deeplink = nestedRoute,
                            openCollectionAsBottomSheet = false,
                            reselect = source == Screen.Search.instance
                        )
                        // Swimlane ignores the source and always points at the card route for the
                        // same id.
                        AlertParams.SWIMLANE -> Route.Collection(
                            route.id,
                            deeplink = CollectionRoute.CardRoute(route.id),
                            openCollectionAsBottomSheet = false,
                            reselect = source == Screen.Search.instance
                        )
                        // Only the marketing banner opens the collection as a bottom sheet.
                        AlertParams.MARKETING_BANNER -> Route.Collection(
                            route.id,
                            deeplink = nestedRoute,
                            openCollectionAsBottomSheet = true,
                            reselect = source == Screen.Search.instance
                        )
                        // Deferred links keep the parsed route exactly as the handler returned it.
                        AlertParams.DEFERRED -> route
                    }
                }

                is Route.Category -> {
                    // Unlike collections, the fallback Destination.DeepLink carries no id.
                    val nestedRoute = when (source) {
                        Screen.Home.instance -> Destination.Home(route.id)
                        Screen.Search.instance -> Destination.Search(route.id)
                        Screen.StorySlide.instance -> Destination.StorySlide(route.id)
                        else -> Destination.DeepLink
                    }
                    when(openedWith){
                        AlertParams.GRID,
                        AlertParams.STORY,
                        AlertParams.SWIMLANE,
                        -> Route.Category(
                            route.id,
                            route.subcategoryId,
                            deeplink = nestedRoute,
                            sheetCollection = false,
                            reselect = source == Screen.Search.instance
                        )
                        // Marketing banner is the one case that sets sheetCollection.
                        AlertParams.MARKETING_BANNER -> Route.Category(
                            route.id,
                            route.subcategoryId,
                            deeplink = nestedRoute,
                            sheetCollection = true,
                            reselect = source == Screen.Search.instance
                        )
                        AlertParams.DEFERRED -> route
                    }
                }

                else -> route
            }
        }?.let {
            // Reaching here means a non-null route that no tab claimed, including routes of other
            // types passed through unchanged.
            DeeplinkResult.Unresolved(it)
        } ?: DeeplinkResult.Unknown

        return routeVal
    }

    // Switches to the nav bar tab that hosts the route; returns whether a tab was selected.
    private suspend fun selectTabFor(route: Route) = when(route){
        is Route.Cart -> {
            navBarTabSwitcher.navigateTo(NavTab.CART, null)
            true
        }
        Route.Deals -> {
            navBarTabSwitcher.navigateTo(NavTab.DEALS, null)
            true
        }
        is Route.Explore,
        is Route.Browse,
        -> {
            navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
            true
        }
        Route.Search -> {
            navBarTabSwitcher.navigateTo(NavTab.SEARCH, null)
            true
        }

        is Route.Account -> {
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, null)
            true
        }

        is Route.AccountSection -> {
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, route.path)
            true
        }

        is Route.Voucher -> {
            // The voucher code is appended as a query parameter only when it is present and not
            // blank: path P with code ABC gives P?voucherCode=ABC, while a null or blank code
            // leaves P as is.
            navBarTabSwitcher.navigateTo(
                NavTab.MY_FLINK, route.path
                    .let { deeplink ->
                        route.voucherCode
                            ?.takeIf { it.isNotBlank() }
                            ?.let { "$deeplink?voucherCode=$it" }
                            ?: deeplink
                    }
            )
            true
        }

        is Route.AccountLink -> {
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, route.toPath())
            true
        }
        else -> false
    }
}
