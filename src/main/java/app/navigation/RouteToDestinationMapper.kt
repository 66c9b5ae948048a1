/*
 * Turns a Route into the RouteDestination that will perform it. Routes accepted by the guard
 * become a DeeplinkRoute whose string is built from the route's baseUri plus its path segments and
 * query pairs. Route.Back becomes a PopRoute and every other route a NormalRoute. Tracking-origin
 * objects are serialized to JSON with the builder's Moshi instance and carried inside the deep
 * link, either as a path segment or as a query value, and DeeplinkRoute percent-encodes them
 * before navigating.
 */
package app.navigation

import app.navigation.DeeplinkUrlBuilder.Companion.build
import app.navigation.DeeplinkUrlBuilder.Companion.buildUrl
import app.navigation2.CollectionRoute
import app.navigation2.Destination
import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.library.navawareroute.models.CategoryTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.CollectionTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.ProductTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.toProductTrackingOriginDto

/**
 * Only the builder's moshi field is used; the URL helpers are called through its companion.
 */
class RouteToDestinationMapper constructor(private val urlBuilder: DeeplinkUrlBuilder) {

    @SuppressWarnings("ComplexMethod")
    internal suspend fun toDestination(route: Route): RouteDestination {
        // A route type gets a deep link only if it passes this guard and also has a branch in the
        // when below; a type left out here falls through to NormalRoute. Route.Screen passes only
        // for BundleDetail and ProductList, so its branch below sees no other screens.
        return if (route is Route.Collection || route is Route.Category || route is Route.PlainScreen || route is Route.ArgumentScreen ||
            route is Route.EmptyPathScreen || route is Route.DetailById || route is Route.PlainPage || route is Route.Product ||
            route is Route.StaticScreen || route is Route.Voucher || route is Route.WithEventOrigin || route is Route.ScreenById ||
            route is Route.ReferenceScreen || route is Route.ZenteRioV2 || route is Route.OrderHistory || route is Route.LastBoughtDetail ||
            // the bundles and product list screens open the shell's product list
            (route is Route.Screen && (route.screen is Screen.BundleDetail || route.screen is Screen.ProductList)) ||
            // the account tab's refer a friend (and the raf links) open the shell's referFriend destination
            route == Route.ReferFriend || route == Route.ReferAFriend ||
            // the account tab's badges open the shell's badgesFragment, whose Start shopping switches to the home tab
            route is Route.Badges
        ) {
            // Shared by the Collection, Category and Product branches to create JSON adapters.
            val moshi = urlBuilder.moshi
            val navUrl = when (route) {
                is Route.Collection -> {
                    val dtoAdapter = moshi.adapter(CollectionTrackingOriginDto::class.java)
                    val collectionAwareNavArgs = route.deeplink
                    // Used as an expression, this when must cover every CollectionRoute case, so a
                    // new case fails to compile until it is mapped.
                    val dto = when (collectionAwareNavArgs) {
                        is CollectionRoute.HomeRoute -> CollectionTrackingOriginDto.Home(collectionAwareNavArgs.collectionId)
                        is CollectionRoute.SearchRoute -> CollectionTrackingOriginDto.Search(collectionAwareNavArgs.collectionId)
                        is CollectionRoute.StorySlideRoute -> CollectionTrackingOriginDto.StorySlide(collectionAwareNavArgs.collectionId)
                        is CollectionRoute.CardRoute -> CollectionTrackingOriginDto.Card(collectionAwareNavArgs.collectionId)
                        is CollectionRoute.DeepLinkRoute -> CollectionTrackingOriginDto.DeepLink(collectionAwareNavArgs.collectionId)
                    }
                    buildUrl(
                        scheme = route.baseUri,
                        pathSegments = listOf(
                            route.id,
                            dtoAdapter.toJson(dto),
                            "${route.openCollectionAsBottomSheet}",
                            "${route.reselect}"
                        ),
                        queryParams = emptyMap()
                    )
                }
                is Route.Category -> {
                    val dtoAdapter = moshi.adapter(CategoryTrackingOriginDto::class.java)
                    val collectionAwareNavArgs = route.deeplink
                    // The select cases carry titles as well as ids into the serialized origin.
                    val dto = when (collectionAwareNavArgs) {
                        is Destination.Home -> CategoryTrackingOriginDto.Home(collectionAwareNavArgs.categoryId)
                        is Destination.Search -> CategoryTrackingOriginDto.Search(collectionAwareNavArgs.categoryId)
                        is Destination.ParentCategorySelect -> CategoryTrackingOriginDto.ParentCategorySelect(collectionAwareNavArgs.parentCategoryId, collectionAwareNavArgs.parentCategoryTitle)
                        // Matched by equality rather than by type, and mapped to an origin with no
                        // category id.
                        Destination.DeepLink -> CategoryTrackingOriginDto.DeepLink()
                        is Destination.SubCategorySelect -> CategoryTrackingOriginDto.SubCategorySelect(collectionAwareNavArgs.parentCategoryId, collectionAwareNavArgs.parentCategoryTitle, collectionAwareNavArgs.subCategoryId, collectionAwareNavArgs.subCategoryTitle)
                        is Destination.StorySlide -> CategoryTrackingOriginDto.StorySlide(collectionAwareNavArgs.categoryId)
                    }
                    // String templates turn a null subcategoryId into the literal segment "null".
                    buildUrl(
                        scheme = route.baseUri,
                        pathSegments = listOf(
                            route.id, "${route.subcategoryId}", dtoAdapter.toJson(dto), "${route.sheetCollection}", "${route.reselect}"
                        ),
                        queryParams = emptyMap()
                    )
                }
                is Route.PlainScreen -> {
                    // With no segment and no pairs the deep link is exactly the baseUri; the same
                    // holds for every other build call passing null and an empty map.
                    build(
                        scheme = route.baseUri,
                        pathSegment = null,
                        queryParam = mapOf()
                    )
                }
                is Route.ArgumentScreen -> build(route.baseUri, route.argument.toPathSegment(), mapOf())
                is Route.EmptyPathScreen -> buildUrl(route.baseUri, listOf(), mapOf())
                is Route.DetailById -> build(
                    scheme = route.baseUri,
                    pathSegment = route.id,
                    queryParam = mapOf()
                )
                is Route.PlainPage -> {
                    build(
                        scheme = route.baseUri,
                        pathSegment = null,
                        queryParam = mapOf()
                    )
                }
                is Route.Product -> {
                    val productOriginDtoAdapter =
                        moshi.adapter(ProductTrackingOriginDto::class.java)
                    val productOriginDto = route.productDetail.toProductTrackingOriginDto()
                    // For example, sku "S1" gives "<baseUri>/S1?originScreen=<origin JSON>".
                    build(
                        scheme = route.baseUri,
                        pathSegment = route.sku,
                        queryParam = mapOf("originScreen" to productOriginDtoAdapter.toJson(productOriginDto))
                    )
                }
                Route.StaticScreen -> {
                    build(
                        scheme = route.baseUri,
                        pathSegment = null,
                        queryParam = mapOf()
                    )
                }
                is Route.Voucher -> build(
                    scheme = route.baseUri,
                    pathSegment = null,
                    queryParam = mapOf("voucherCode" to (route.voucherCode ?: ""))
                )
                is Route.WithEventOrigin -> {
                    // A missing value leaves no query: a null eventOrigin adds no pair, and in the
                    // voucher branch above a null voucherCode becomes "", which buildUrl skips.
                    // The result is then just baseUri plus pathSegment, or the bare baseUri.
                    val params = mutableMapOf<String, String>()
                    route.eventOrigin?.let {
                        params["eventOrigin"] = it
                    }
                    build(
                        scheme = route.baseUri,
                        pathSegment = route.pathSegment,
                        queryParam = params
                    )
                }
                is Route.ScreenById -> build(
                    scheme = route.baseUri,
                    pathSegment = route.id,
                    queryParam = mapOf()
                )
                is Route.ReferenceScreen -> {
                    build(
                        scheme = route.baseUri,
                        pathSegment = route.reference.id,
                        queryParam = mapOf()
                    )
                }
                is Route.ZenteRioV2 -> build(
                    scheme = route.baseUri,
                    pathSegment = null,
                    queryParam = mapOf("KEY_ORIGIN" to route.previousTrackingScreen?.trackingScreen?.route.orEmpty())
                )
                is Route.OrderHistory -> build(scheme = route.baseUri, pathSegment = null, queryParam = mapOf())
                // The ZenteRioV2 branch above works the same way: a missing tracking route becomes
                // "" and the KEY_ORIGIN pair is dropped, leaving only the baseUri.
                Route.LastBoughtDetail -> build(scheme = route.baseUri, pathSegment = null, queryParam = mapOf())
                Route.ReferFriend -> build(scheme = route.baseUri, pathSegment = null, queryParam = mapOf())
                // Uses ReferFriend's baseUri, so both refer-a-friend routes open the same deep
                // link.
                Route.ReferAFriend -> build(scheme = Route.ReferFriend.baseUri, pathSegment = null, queryParam = mapOf())
                is Route.Badges -> build(scheme = route.baseUri, pathSegment = null, queryParam = mapOf())
                is Route.Screen -> build(scheme = route.baseUri, pathSegment = route.screen.route, queryParam = mapOf())
                else -> ""
            }
            // Built with DeeplinkRoute's default NavOptions. The Route is kept so that a failed
            // NavController navigation can fall back to it.
            RouteDestination.DeeplinkRoute(
                route = route,
                deeplink = navUrl
            )
        } else if (route == Route.Back) RouteDestination.PopRoute(route)
        else RouteDestination.NormalRoute(route)
    }
}
