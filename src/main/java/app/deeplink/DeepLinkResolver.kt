package app.deeplink

import android.net.Uri
import app.analytics.Screen
import app.auth.session.SessionState
import app.badges.BadgesService
import app.cart.SyncSource
import app.cart4.PageSource
import app.navigation2.CollectionRoute
import app.navigation2.Destination
import app.navigation2.ProductDetail
import app.navigation2.TrackingScreen
import address3.AddressRepository
import auth.SessionChecker
import com.melvotec.consumer.commonsui.base.Route
import subscription.SubscriptionStatusProvider

/**
 * The only state is the injected services; the regex patterns live in the private companion and
 * are shared by every instance.
 */
public class DeepLinkResolver(
    private val productRepository: PageSource,
    private val cartRepository: SyncSource,
    private val subscriptionStatus: SubscriptionStatusProvider,
    private val addressRepository: AddressRepository,
    private val loginState: SessionChecker,
    private val badgesRepository: BadgesService,
    resetPasswordLinks: ResetPasswordLinks,
) : LinkHandler {

  /**
   * Suspends because several branches await session or repository calls. Regex.matches needs the
   * whole string to fit a pattern, so any trailing text other than an allowed ?query makes that
   * branch fail and evaluation moves on to later branches or to the final null.
   */
  override suspend fun process(url: String?): Route? {
    url ?: return null

    return when {
      // Checked before every other pattern, so a URL that fits the reset-password pattern is
      // returned unchanged inside Route.Link even if a later pattern would also match it.
      ResetPasswordLinks.resetPasswordRegex.matches(url) -> Route.Link(url)
      // Products
      httpsProductLink.matches(url) ||
          shopProductLink.matches(url) ||
          myShopProductLink.matches(url) -> resolveProduct(url)
      // Cart
      httpsCartLink.matches(url) || shopCartLink.matches(url) || myShopCartLink.matches(url) ->
          resolveCart()
      // Category
      httpsCategoryLink.matches(url) ||
          shopCategoryLink.matches(url) ||
          myShopCategoryLink.matches(url) -> {
        // Uri.parse splits the link so the category and subcategory can be read as path segments
        // rather than from the regex groups.
        val uri = Uri.parse(url)
        // Web links carry the "category" segment in the path, app links carry it as the host
        val pathSegments =
            if (httpsCategoryLink.matches(url)) uri.pathSegments.drop(1) else uri.pathSegments
        if (pathSegments.isNotEmpty()) {
          val category = pathSegments.first()
          val subcategory = pathSegments.getOrNull(1)
          Route.Category(category, subcategory, Destination.DeepLink, false, false)
        } else {
          null
        }
      }
      // Offers/Deals
      httpsDealsLink.matches(url) || shopDealsLink.matches(url) || myShopDealsLink.matches(url) ->
          Route.Deals
      // Collection
      httpsCollectionLink.matches(url) ||
          shopCollectionLink.matches(url) ||
          myShopCollectionLink.matches(url) -> {
        val id =
            httpsCollectionLink.find(url)?.groups?.get(1)?.value
                ?: shopCollectionLink.find(url)?.groups?.get(1)?.value
                ?: return null
        Route.Collection(id, CollectionRoute.DeepLinkRoute(id), false, false)
      }
      // Last bought detail
      httpsLastBoughtDetailLink.matches(url) ||
          shopLastBoughtDetailLink.matches(url) ||
          myShopLastBoughtDetailLink.matches(url) -> Route.LastBoughtDetail
      // Subscription landing
      httpsSubscriptionLandingLink.matches(url) ||
          shopSubscriptionLandingLink.matches(url) ||
          myShopSubscriptionLandingLink.matches(url) ||
          httpsPrimeJoinLink.matches(url) ||
          shopPrimeJoinLink.matches(url) ||
          myShopPrimeJoinLink.matches(url) -> resolveSubscription()
      // Customer feedback
      myShopCustomerFeedbackLink.matches(url) -> {
        // The order id group is required by the pattern, so once matches succeeds find supplies
        // it; the elvis return only covers a missing group.
        val orderId = myShopCustomerFeedbackLink.find(url)?.groups?.get(1)?.value ?: return null
        return Route.CustomerFeedback(orderId)
      }
      // Refer a friend
      httpsRafLink.matches(url) ||
          shopRafLink.matches(url) ||
          myShopRafLink.matches(url) -> Route.ReferAFriend
      // Vouchers
      httpsWellaRiaLink.matches(url) ||
          shopWellaRiaLink.matches(url) ||
          myShopWellaRiaLink.matches(url) -> {
        // Group 1 is optional in each voucher-wallet pattern, so a bare voucher-wallet link leaves
        // id null and orEmpty is applied before building the route.
        val id =
            httpsWellaRiaLink.find(url)?.groups?.get(1)?.value
                ?: shopWellaRiaLink.find(url)?.groups?.get(1)?.value
                ?: myShopWellaRiaLink.find(url)?.groups?.get(1)?.value
        return Route.WellaRia(id.orEmpty())
      }
      // Badges
      httpsBadgesLink.matches(url) ||
          shopBadgesLink.matches(url) ||
          myShopBadgesLink.matches(url) -> resolveBadges(url)
      // Order status
      myShopOrderStatusLink.matches(url) -> {
        val orderNumber = orderIdPattern.find(url)?.value
        orderNumber?.let { Route.OrderStatus(Screen.DeepLink.instance, orderNumber = it) }
      }
      // Edit Address
      myShopEditAddressLink.matches(url) ||
          shopEditAddressLink.matches(url) ||
          httpsEditAddressLink.matches(url) -> resolveEditAddress()
      // Request Invoice
      shopRequestInvoiceLink.matches(url) || myShopRequestInvoiceLink.matches(url) -> {
        val orderId =
            myShopRequestInvoiceLink.find(url)?.groups?.get(1)?.value
                ?: shopRequestInvoiceLink.find(url)?.groups?.get(1)?.value
        if (orderId != null) Route.RequestInvoice(orderId) else null
      }
      // Help Center
      myShopHelpCenterLink.matches(url) ||
          shopHelpCenterLink.matches(url) ||
          httpsHelpCenterLink.matches(url) -> {
        val articleId =
            myShopHelpCenterLink.find(url)?.groups?.get(1)?.value
                ?: shopHelpCenterLink.find(url)?.groups?.get(1)?.value
                ?: httpsHelpCenterLink.find(url)?.groups?.get(1)?.value
        Route.HelpCenter(articleId, Screen.DeepLink.instance.route)
      }
      // Account Details
      myShopAccountDetailsLink.matches(url) ||
          shopAccountDetailsLink.matches(url) ||
          httpsAccountDetailsLink.matches(url) -> {
        // Account details opens only for SessionState.LoggedIn; any other session state yields no
        // route.
        val sessionState = loginState.getSessionState()
        if (sessionState is SessionState.LoggedIn) {
          Route.AccountDetails(null)
        } else {
          null
        }
      }
      // Delete Account
      myShopDeleteAccountLink.matches(url) ||
          shopDeleteAccountLink.matches(url) ||
          httpsDeleteAccountLink.matches(url) -> {
        // Same gate as account details: only a logged-in session gets the delete-account route.
        val sessionState = loginState.getSessionState()
        if (sessionState is SessionState.LoggedIn) {
          Route.DeleteAccount
        } else {
          null
        }
      }
      // Home
      httpsHomeLink.matches(url) ||
          shopHomeLink.matches(url) ||
          myShopHomeLink.matches(url) -> Route.Home()
      else -> null
    }
  }

  /**
   * The badge id is optional and may stay null; it is read from whichever of the three patterns
   * captures it.
   */
  private suspend fun resolveBadges(url: String): Route? {
    val id =
        httpsBadgesLink.find(url)?.groups?.get(1)?.value
            ?: shopBadgesLink.find(url)?.groups?.get(1)?.value
            ?: myShopBadgesLink.find(url)?.groups?.get(1)?.value

    // The session is checked first, and isBadgeEnabled is only awaited for a logged-in user; both
    // must hold for Route.Badges.
    return when (loginState.getSessionState()) {
      is SessionState.LoggedIn -> if (badgesRepository.isBadgeEnabled()) Route.Badges(id) else null
      else -> null
    }
  }

  private suspend fun resolveCart(): Route? = when (cartRepository.syncAll()) {
    true -> null
    false -> Route.Cart(0)
  }

  private suspend fun resolveEditAddress(): Route? {
    val cleared = addressRepository.clearAddresses()
    if (!cleared) return null

    return Route.EditAddress("deeplink", "DEFAULT")
  }

  private suspend fun resolveProduct(url: String): Route? {
    // Extract product ID
    val itemId =
        httpsProductLink.find(url)?.groups?.get(1)?.value
            ?: shopProductLink.find(url)?.groups?.get(1)?.value
            ?: return null

    // refresh is awaited before the route is returned, so the product source is refreshed by the
    // time navigation receives the route.
    productRepository.refresh()

    return Route.Product(itemId, ProductDetail.DeepLink)
  }

  /**
   * Serves both the subscription-landing and prime/join links. The status is read with
   * forceRefresh set to false, and only Unsubscribed leads to the landing screen; every other
   * status gives no route.
   */
  private suspend fun resolveSubscription(): Route? =
      when (subscriptionStatus.getStatus(forceRefresh = false)) {
        SubscriptionStatusProvider.Unsubscribed -> Route.SubscriptionLanding(TrackingScreen.DeepLink, false)
        else -> null
      }

  /**
   * Each pattern is built once, when the companion is initialised. The trailing (?:\\?.*)? found
   * on most patterns lets an optional query string follow the path without breaking the
   * full-string match.
   */
  private companion object {
    //region Regex
    // HTTPS links
    val httpsProductLink: Regex = Regex("https://(?:www.)?shop.example/product/([0-9]+)(?:\\?.*)?")
    val httpsCartLink: Regex = Regex("https://(?:www.)?shop.example/cart(?:\\?.*)?")
    /**
     * The two groups are separated by an optional slash, so a single segment like fruit can still
     * match by being split across both groups; process ignores these groups and reads the Uri
     * segments instead.
     */
    val httpsCategoryLink: Regex =
        Regex("https://(?:www.)?shop.example/category/([a-zA-Z0-9_-]+)(?:\\?.*)?/?([a-zA-Z0-9_-]+)(?:\\?.*)?")
    val httpsDealsLink: Regex =
        Regex("https://(?:www.)?shop.example/deals(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val httpsCollectionLink: Regex =
        Regex("https://(?:www.)?shop.example/collection(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    /**
     * Matches only the bare host, with an optional slash and query; any further path fails here.
     */
    val httpsHomeLink: Regex = Regex("https://(?:www.)?shop.example(?:/)?(?:\\?.*)?")
    /**
     * (.*) accepts any text after last-bought-detail, including a query or more path segments.
     */
    val httpsLastBoughtDetailLink: Regex =
        Regex("https://(?:www.)?shop.example/last-bought-detail(.*)(?:\\?.*)?")
    val httpsSubscriptionLandingLink: Regex =
        Regex("https://(?:www.)?shop.example/subscription-landing(?:\\?.*)?")
    val httpsPrimeJoinLink: Regex = Regex("https://(?:www.)?shop.example/prime/join(?:\\?.*)?")
    val httpsRafLink: Regex = Regex("https://(?:www.)?shop.example/raf(?:\\?.*)?")
    val httpsWellaRiaLink: Regex =
        Regex("https://(?:www.)?shop.example/voucher-wallet(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val httpsBadgesLink: Regex =
        Regex("https://(?:www.)?shop.example/badges(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val httpsAccountDetailsLink: Regex =
        Regex("https://(?:www.)?shop.example/account-details(?:\\?.*)?")
    val httpsDeleteAccountLink: Regex =
        Regex("https://(?:www.)?shop.example/delete-account(?:\\?.*)?")

    // shop:// links
    val shopProductLink: Regex = Regex("shop://product/([0-9]+)(?:\\?.*)?")
    val shopCartLink: Regex = Regex("shop://cart(?:\\?.*)?")
    val shopCategoryLink: Regex =
        Regex("shop://category/([a-zA-Z0-9_-]+)(?:\\?.*)?/?([a-zA-Z0-9_-]+)(?:\\?.*)?")
    val shopDealsLink: Regex = Regex("shop://deals(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val shopCollectionLink: Regex = Regex("shop://collection(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val shopHomeLink: Regex = Regex("shop://home(?:\\?.*)?")
    /**
     * Like the https form, any suffix after last-bought-detail is accepted.
     */
    val shopLastBoughtDetailLink: Regex = Regex("shop://last-bought-detail(.*)")
    val shopSubscriptionLandingLink: Regex = Regex("shop://subscription-landing(?:\\?.*)?")
    val shopPrimeJoinLink: Regex = Regex("shop://prime/join(?:\\?.*)?")
    val shopRafLink: Regex = Regex("shop://raf(?:\\?.*)?")
    val shopWellaRiaLink: Regex =
        Regex("shop://voucher-wallet(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val shopBadgesLink: Regex = Regex("shop://badges(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val shopAccountDetailsLink: Regex =
        Regex("shop://account-details(?:\\?.*)?")
    val shopDeleteAccountLink: Regex =
        Regex("shop://delete-account(?:\\?.*)?")

    // myshop:// links
    val myShopProductLink: Regex = Regex("myshop://product/([0-9]+)(?:\\?.*)?")
    val myShopCartLink: Regex = Regex("myshop://cart(?:\\?.*)?")
    val myShopCategoryLink: Regex =
        Regex("myshop://category/([a-zA-Z0-9_-]+)(?:\\?.*)?/?([a-zA-Z0-9_-]+)(?:\\?.*)?")
    val myShopDealsLink: Regex =
        Regex("myshop://deals(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val myShopCollectionLink: Regex =
        Regex("myshop://collection(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val myShopHomeLink: Regex = Regex("myshop://home(?:\\?.*)?")
    val myShopLastBoughtDetailLink: Regex =
        Regex("myshop://last-bought-detail(.*)")
    val myShopSubscriptionLandingLink: Regex =
        Regex("myshop://subscription-landing(?:\\?.*)?")
    val myShopPrimeJoinLink: Regex = Regex("myshop://prime/join(?:\\?.*)?")
    val myShopCustomerFeedbackLink: Regex =
        Regex("myshop://customer-feedback/([a-zA-Z0-9_-]+)(?:\\?.*)?")
    val myShopRafLink: Regex = Regex("myshop://raf(?:\\?.*)?")
    val myShopWellaRiaLink: Regex =
        Regex("myshop://voucher-wallet(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val myShopBadgesLink: Regex = Regex("myshop://badges(?:/)?([a-zA-Z0-9_-]+)?(?:\\?.*)?")
    val myShopAccountDetailsLink: Regex = Regex("myshop://account-details(?:\\?.*)?")
    val myShopDeleteAccountLink: Regex = Regex("myshop://delete-account(?:\\?.*)?")

    // Order status deep link
    val orderIdPattern =
        Regex("[A-Za-z]{2}-[A-Za-z]{3}-[A-Za-z0-9]{4}-[A-Za-z0-9]{4}")
    /**
     * Allows an optional # before the id, and the link must end in /status with nothing after it.
     */
    val myShopOrderStatusLink =
        Regex("myshop://orders/#?[A-Za-z]{2}-[A-Za-z]{3}-[A-Za-z0-9]{4}-[A-Za-z0-9]{4}/status")

    // Edit Address deep links
    val shopEditAddressLink = Regex("shop://edit-address(?:\\?.*)?")
    val myShopEditAddressLink = Regex("myshop://edit-address(?:\\?.*)?")
    val httpsEditAddressLink =
        Regex("https://(?:www.)?shop.example/edit-address(?:\\?.*)?")

    // Help Center deep links
    val shopHelpCenterLink =
        Regex("shop://help-center(?:/([a-f0-9-]+))?(?:\\?.*)?")
    val myShopHelpCenterLink =
        Regex("myshop://help-center(?:/([a-f0-9-]+))?(?:\\?.*)?")
    val httpsHelpCenterLink =
        Regex("https://(?:www.)?shop.example/help-center(?:/([a-f0-9-]+))?(?:\\?.*)?")

    // Request Invoice deep links
    val shopRequestInvoiceLink = Regex("shop://order/request-invoice/([a-f0-9-]+)(?:\\?.*)?")
    val myShopRequestInvoiceLink = Regex("myshop://order/request-invoice/([a-f0-9-]+)(?:\\?.*)?")
    //endregion
  }
}

/**
 * A separate contract from LinkHandler: resolve takes the link text, the AlertParams it was opened
 * with and the source Screen, and returns a DeeplinkResult; DeepLinkResolver above implements
 * LinkHandler, not this interface.
 */
interface DeeplinkResolver{
    suspend fun resolve(deeplink: String, openedWith: AlertParams, source: Screen): DeeplinkResult
}
