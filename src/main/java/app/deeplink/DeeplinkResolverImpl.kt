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

    override suspend fun resolve(deeplink: String, openedWith: AlertParams, source: Screen): DeeplinkResult {
        val routeVal = parseDeeplink(uri = deeplink)?.let { route ->
            if (selectTabFor(route)) return DeeplinkResult.Resolved(route)

            when (route) {
                is Route.Collection -> {
                    // Only Home, Search and StorySlide keep their own origin; every other screen
                    // counts as a plain deeplink.
                    val nestedRoute = when (source) {
                        Screen.Home -> CollectionRoute.HomeRoute(from = route.id)
                        Screen.Search -> CollectionRoute.SearchRoute(from = route.id)
                        Screen.StorySlide -> CollectionRoute.StorySlideRoute(from = route.id)
                        else -> CollectionRoute.DeepLinkRoute(from = route.id)
                    }
                    // Reselect is true only when the link came from Search, whatever the opener.
                    when(openedWith){
                        AlertParams.GRID,
                        AlertParams.STORY,
                        -> Route.Collection(
                            route.id,
                            deeplink = nestedRoute,
                            openCollectionAsBottomSheet = false,
                            reselect = source == Screen.Search
                        )
                        // Swimlane taps always use the card origin, ignoring the source screen.
                        AlertParams.SWIMLANE -> Route.Collection(
                            route.id,
                            deeplink = CollectionRoute.CardRoute(from = route.id),
                            openCollectionAsBottomSheet = false,
                            reselect = source == Screen.Search
                        )
                        // Only marketing banners open the collection as a bottom sheet.
                        AlertParams.MARKETING_BANNER -> Route.Collection(
                            route.id,
                            deeplink = nestedRoute,
                            openCollectionAsBottomSheet = true,
                            reselect = source == Screen.Search
                        )
                        // Deferred links keep the parsed route unchanged, without origin or sheet
                        // flags.
                        AlertParams.DEFERRED -> route
                    }
                }

                is Route.Category -> {
                    val nestedRoute = when (source) {
                        Screen.Home -> Destination.Home(storeId = route.id)
                        Screen.Search -> Destination.Search(storeId = route.id)
                        Screen.StorySlide -> Destination.StorySlide(storyId = route.id)
                        else -> Destination.DeepLink
                    }
                    // Unlike collections, swimlane categories share the grid and story handling.
                    when(openedWith){
                        AlertParams.GRID,
                        AlertParams.STORY,
                        AlertParams.SWIMLANE,
                        -> Route.Category(
                            route.id,
                            route.subcategoryId,
                            deeplink = nestedRoute,
                            sheetCollection = false,
                            reselect = source == Screen.Search
                        )
                        AlertParams.MARKETING_BANNER -> Route.Category(
                            route.id,
                            route.subcategoryId,
                            deeplink = nestedRoute,
                            sheetCollection = true,
                            reselect = source == Screen.Search
                        )
                        AlertParams.DEFERRED -> route
                    }
                }

                else -> route
            }
        }?.let {
            // Any parsed route that selected no tab, changed or not, ends here.
            DeeplinkResult.Unresolved(it)
        } ?: DeeplinkResult.Unknown

        return routeVal
    }

    // Switches to the nav bar tab that hosts the route; returns whether a tab was selected.
    private suspend fun selectTabFor(route: Route) = when(route){
        is Route.Cart -> {
            navBarTabSwitcher.navigateTo(NavTab.CART, route = null)
            true
        }
        Route.Deals -> {
            navBarTabSwitcher.navigateTo(NavTab.DEALS, route = null)
            true
        }
        is Route.Explore,
        is Route.Browse,
        -> {
            navBarTabSwitcher.navigateTo(NavTab.EXPLORE, route = null)
            true
        }
        Route.Search -> {
            navBarTabSwitcher.navigateTo(NavTab.SEARCH, route = null)
            true
        }

        is Route.Account -> {
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, route = null)
            true
        }

        is Route.AccountSection -> {
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, route = route.path)
            true
        }

        is Route.Voucher -> {
            // The voucher code is appended only when non-blank; path "x" with code "A1" becomes
            // "x?voucherCode=A1", while a blank or null code leaves "x".
            navBarTabSwitcher.navigateTo(
                NavTab.MY_FLINK, route = route.path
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
            // Account links share the tab with account sections but build their path with
            // toPath().
            navBarTabSwitcher.navigateTo(NavTab.MY_FLINK, route = route.toPath())
            true
        }
        else -> false
    }
}
