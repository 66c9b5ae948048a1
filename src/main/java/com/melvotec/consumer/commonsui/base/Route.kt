package com.melvotec.consumer.commonsui.base

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation2.ProductDetail
import address3.Coordinate
import app.analytics.Screen as AnalyticsScreen
import app.navigation2.CollectionRoute
import app.navigation2.Destination
import app.navigation2.TrackingScreen
import address3.Address as AddressModel
import com.melvotec.consumer.feature.address.selectoutdoor.SelectMeetingPointRoute
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorRoute

/**
 * Where a view model asks to go next. A route that opens a screen names the screen's activity
 * and the extras it reads; launch starts it once that activity is declared in the manifest and
 * does nothing otherwise.
 */
sealed class Route {

    /** The activity this route opens, or null when it opens none. */
    protected open val activityClassName: String? = null

    /** The extras the opened screen reads. */
    protected open fun fillExtras(intent: Intent) {}

    /**
     * The intent that opens this route's screen, or null when the route opens no screen or its
     * activity is not declared in the app.
     */
    open fun createIntent(context: Context): Intent? {
        val className = activityClassName ?: return null
        val intent = Intent().setComponent(ComponentName(context.packageName, className))
        if (context.packageManager.resolveActivity(intent, 0) == null) return null
        fillExtras(intent)
        return intent
    }

    /**
     * The intent that opens this route's screen, for callers that start it for a result; an empty
     * intent when the route opens no declared screen.
     */
    fun toIntent(context: Context): Intent = createIntent(context) ?: Intent()

    /** The internal link of this route's destination in the tab shell's navigation graphs. */
    open val baseUri: String get() = "shopapp://" + javaClass.simpleName.replaceFirstChar { it.lowercaseChar() }

    /** Starts this route's screen from the fragment's activity. */
    fun navigate(fragment: Fragment, intentModifier: (Intent) -> Unit = {}) = navigate(fragment.requireActivity(), intentModifier)

    /** Starts this route's screen from the activity, after the caller has adjusted the intent. */
    fun navigate(activity: Activity, intentModifier: (Intent) -> Unit = {}) {
        val intent = createIntent(activity) ?: return
        intentModifier(intent)
        activity.startActivity(intent)
    }

    /** Back in the stack: the caller pops or finishes. */
    data object Back : Route()

    /** A route that opens over the current screen, which stays. */
    data object Modal : Route()

    /** The tab shell, optionally opening a deep link there. */
    data class Home(val deepLink: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", deepLink)
        }
    }

    /** The welcome screen for a user with no session and no address. */
    data class Onboarding(val popRoute: String? = null, val nextRoute: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.welcome.WelcomeActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", nextRoute)
        }
    }

    /** Log in; the screen reads where it was opened from. */
    data class Login(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.login.presentation.LoginActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    /**
     * Get started on the welcome screen: the location primer, whose skip or saved address goes on to
     * the sign-up (Skip, ScreenRoute with the sign-up's origin).
     */
    data object GetStarted : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity"
    }

    /** A link handled by the app's deep-link entry; with none, the entry goes on to the app as from the launcher. */
    data class DeepLink(val url: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.splash.DeepLinkSplashActivity"
        override fun fillExtras(intent: Intent) {
            intent.action = Intent.ACTION_VIEW
            intent.data = url?.let(Uri::parse)
        }
    }

    /** A link opened outside the app, such as the store page of an update. */
    data class ExternalLink(val link: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }

    // The variants below are written from their call sites; those whose screen is not named by
    // an activity here open nothing until that screen comes into the build.

    data object Close : Route()
    data object CloseScreen : Route()
    data object BackScreen : Route()
    data object RouteBack : Route()
    data object Up : Route()
    data object Dismiss : Route()
    data object Exit : Route()
    data object Finish : Route()
    data object Finishing : Route()
    data object Success : Route()
    data object None : Route()
    data object Default : Route() {
        val route: Route get() = this
    }
    data object ObjectRoute : Route()
    data object Push : Route()
    data object Present : Route()
    data object Slide : Route()
    data object SlideFromTop : Route()
    data object ReplacingRoute : Route()
    data object ClearingRoute : Route()
    data object IntentRoute : Route()
    data object ActivityRoute : Route()
    data object ActivityForResult : Route()
    data object ActivityResultRoute : Route()
    data object ForResult : Route()
    data object ForCheckoutResult : Route()
    data object ForAdyenResult : Route()
    data object Start : Route()
    data object AfterConsent : Route()
    data object Explore : Route()
    data object Browse : Route()
    data object AccountLink : Route() {
        fun toPath() = baseUri
    }
    data object AccountSection : Route() {
        val path get() = baseUri
    }
    data object Search : Route()
    data object Deals : Route()
    data object LastBoughtDetail : Route()
    data object ReferAFriend : Route()
    data object ReferFriend : Route()
    data object OrderHistory : Route()
    data object Orders : Route()
    data object EmptyCart : Route()
    data object OpenCart : Route()
    data object InvoiceUnavailable : Route()
    data object CountryCodeList : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.usercountrylist.presentation.CountriesActivity"
    }
    data object Phone : Route()
    data object Verify : Route()
    data object ForgotPassword : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.forgotpassword.presentation.ForgotPasswordActivity"
    }
    data object NotificationsPermission : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity"
    }
    data object Notifications : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity"
    }
    data object PrivacySettings : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.consent.management.PrivacySettingsManagementActivity"
    }
    data object Management : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.consent.management.PrivacySettingsManagementActivity"
    }
    data object Wallet : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.wallet.WalletActivity"
    }
    data object DeleteAccount : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountActivity"
    }
    data object SubscriptionCancellation : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelV2Activity"
    }
    data object SubscriptionCancelled : Route()
    data object CancelReasonList : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.SubscriptionCancelReasonsV2Activity"
    }
    data object ValvoLixResult : Route()
    data object StaticScreen : Route()
    data object PlainScreen : Route()
    data object PlainPage : Route()
    data class ArgumentScreen(val argument: Argument) : Route() {
        interface Argument { fun toPathSegment(): String }
    }
    data object EmptyPathScreen : Route()
    data class DetailById(val id: String) : Route()
    data class ScreenById(val id: String) : Route()
    data class ReferenceScreen(val reference: ScreenById) : Route()
    data class WithEventOrigin(val pathSegment: String?, val eventOrigin: String?) : Route()
    data object Section : Route()

    /** The system's settings: location, this app's details, or the settings screen. */
    data object LocationSettings : Route() {
        override fun createIntent(context: Context): Intent =
            Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    data class AppSettings(val packageName: String? = null) : Route() {
        override fun createIntent(context: Context): Intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName ?: context.packageName, null))
    }

    data object SystemSettings : Route() {
        override fun createIntent(context: Context): Intent = Intent(android.provider.Settings.ACTION_SETTINGS)
    }

    data class OpenSettings(val packageName: String? = null) : Route() {
        override fun createIntent(context: Context): Intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName ?: context.packageName, null))
    }

    /** A web page opened in the browser. */
    data class WebPage(val url: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    data class Web(val url: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    data class WebLink(val url: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    data class WebView(val url: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    data class Faq(val faq: String) : Route()

    data class Link(val url: String) : Route()
    /** The tab shell started afresh, opening the deep link kept from the flow's start, if any. */
    data class DeferredDeepLink(val deepLink: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", deepLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    data class HomeWithTab(val tab: String? = null) : Route()
    data class HomeScreen(val openProfile: Boolean = false) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
    }
    data class Main(val showHome: Boolean = false, val showCart: Boolean = false) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
    }
    // the tab shell started afresh after the waitlist ("Not now", "Check out the app")
    data class Next(val deepLink: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", deepLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    data class Token(val token: String) : Route()
    data class Page(val index: Int) : Route()
    data class Profile(val flags: Int) : Route()
    data class Retry(val reason: String?) : Route()
    data class Cancel(val orderId: String? = null) : Route()
    data class CancelSubscription(val reason: String? = null) : Route()
    data class Dialog(val message: String? = null) : Route()
    data class ManualEntry(val query: String? = null) : Route()
    data class CountryResult(val code: String) : Route()
    data class OtpCode(val code: String) : Route()
    data class ConfirmedLocation(val latitude: Double, val longitude: Double) : Route()
    data class Direct(val screenRoute: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("eventOrigin", screenRoute)
        }
    }
    // the account's Customer service (its one caller) opens the help centre's topics, with the
    // account as the origin the help centre reports (its view model's default origin is the same screen)
    data class Tabbed(val screenRoute: String, val tab: Int) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.helpcenter.HelpCenterActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_EVENT_ORIGIN", screenRoute)
        }
    }
    data class IdCallbackRoute(val id: String, val flags: Int) : Route()
    data class ScreenByName(val name: String, val first: String?, val second: String?, val third: String?, val flags: Int) : Route()

    data class Account(val section: Section) : Route() {
        enum class Section { USER_PROFILE }
    }

    data class AccountDetails(val eventOrigin: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("eventOrigin", eventOrigin)
        }
    }

    data class Badges(val id: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.badges.BadgesActivity"
    }

    data class Cart(val flags: Int = 0) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.cart.CartActivity"
    }

    data class Vouchers(val voucherId: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.wellaria.WellaRiaActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("voucherCode", voucherId)
        }
    }

    data class WellaRia(val id: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.wellaria.WellaRiaActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("voucherCode", id)
        }
    }

    data class Voucher(val voucherCode: String? = null) : Route() {
        val path get() = baseUri
    }

    /** A product's detail page in the tab shell. */
    data class Product(val sku: String, val productDetail: ProductDetail) : Route()

    data class CustomerFeedback(val orderId: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.customerfeedback.CustomerFeedbackActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_NUMBER", orderId)
        }
    }

    data class OrderFeedback(val orderNumber: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.customerfeedback.CustomerFeedbackActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_NUMBER", orderNumber)
        }
    }

    data class RequestInvoice(val orderId: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.invoice.presentation.RequestInvoiceActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
        }
    }

    data class Invoice(val invoiceId: String, val originScreen: String) : Route()

    data class HelpCenter(val id: String?, val originScreen: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.helpcenter.HelpCenterActivity"
        // the order and the screen it came from, as the help centre reads them
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", id)
            intent.putExtra("KEY_EVENT_ORIGIN", originScreen)
        }
    }

    data class CustomerService(val orderId: String, val originScreen: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.helpcenter.HelpCenterActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
            intent.putExtra("KEY_EVENT_ORIGIN", originScreen)
        }
    }

    // an order's tracking screen, by the order's number (the status links) or its id
    data class OrderStatus(val originScreen: AnalyticsScreen? = null, val orderNumber: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_NUMBER", orderNumber)
        }
    }

    data class OrderTracking(val originScreen: AnalyticsScreen, val orderId: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
        }
    }

    // the placed order opens its details
    data class Order(val orderId: String, val originScreen: AnalyticsScreen, val intermediary: Boolean) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.order.details.OrderDetailsActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
        }
    }

    data class OrderDetails(val orderId: String, val originScreen: AnalyticsScreen? = null, val intermediary: Boolean = false) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.order.details.OrderDetailsActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
        }
    }

    data class OrderDetail(val orderId: String?, val baseEventName: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.order.details.OrderDetailsActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORDER_ID", orderId)
        }
    }

    data class ScreenRoute(val screen: AnalyticsScreen, val argument: Any? = null) : Route() {
        // an order's id (a live order in the history, the tracking notification) opens its tracking
        // the registration flow's confirmed pin (a Boolean argument) goes on to the sign-up
        override val activityClassName get() =
            if (argument is String) "com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity"
            else if (argument is Boolean) "com.melvotec.consumer.feature.registration.RegistrationActivity" else null
        override fun fillExtras(intent: Intent) {
            if (argument is Boolean) intent.putExtra("KEY_ORIGIN_SCREEN", screen.route)
            else intent.putExtra("KEY_ORDER_ID", argument as String)
        }
    }

    data class Screen(val screen: AnalyticsScreen, val isReset: Boolean = false) : Route()

    data class ScreenDestination(val screen: Any) : Route()

    data class RouteActivityTarget(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    data class RouteFragmentTarget(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("eventOrigin", originScreen.route)
        }
    }

    data class RouteDialogTarget(val slug: String?, val originScreen: String? = null, val requestCode: Int = 0) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.soldavik.SoldaVikActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("questionSlug", slug)
            intent.putExtra("eventOrigin", originScreen)
        }
    }

    data class RouteScreen(val originScreen: String, val requestCode: Int) : Route()

    data class PhoneNumber(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("eventOrigin", originScreen.route)
        }
    }

    data class UserName(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    data class NavigateToLogin(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.login.presentation.LoginActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    data class NavigateToTermsAndConditions(val label: String) : Route()

    data class OtpVerification(val phone: String, val countryCode: String, val channel: String, val eventOrigin: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_COUNTRY_CODE", countryCode)
            intent.putExtra("KEY_PHONE_NUMBER", phone)
            intent.putExtra("KEY_OTP_CHANNEL", channel)
            intent.putExtra("KEY_ORIGIN_SCREEN", eventOrigin)
        }
    }

    data class CheckConfirmation(val screen: AnalyticsScreen) : Route()

    // the location primer's skip goes on to the sign-up, which reads where it was opened from
    data class Skip(val originScreen: AnalyticsScreen, val flag: Boolean) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.registration.RegistrationActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    data class AddressSearch(val originScreen: AnalyticsScreen? = null, val source: Source? = null, val searchText: String? = null, val address: AddressModel? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity"
        // The search reads where it was opened from and, for its confirm-pin step, where the flow
        // goes on: the sign-up from registration, else the tab shell.
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen?.route)
            intent.putExtra("KEY_ON_COMPLETE_ROUTE", if (source == Source.REGISTRATION) NavigationRequest.Origin.REGISTRATION else NavigationRequest.Origin.NAVBAR)
            intent.putExtra("KEY_PREFILLED_ADDRESS", searchText)
        }
        enum class Source { REGISTRATION }
    }

    /** The location primer's found address inside a delivery area: its confirm pin, which goes on to the sign-up. */
    data class AddressSaved(val address: AddressModel, val source: AddressSearch.Source) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_SHIPPING_ADDRESS", address)
            intent.putExtra("KEY_AUTH_ENTRY_POINT", NavigationRequest.Origin.REGISTRATION)
        }
    }

    /** The location primer's found address outside every delivery area: the refinement screen with its waitlist. */
    data class AddressSaveFailed(val address: AddressModel, val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ADDRESS", address)
            intent.putExtra("KEY_AREA", true)
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    // the address details form for a new address
    data class Address(val address: AddressModel?, val eventOrigin: AnalyticsScreen?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.v2.AddressActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ADDRESS", address)
            intent.putExtra("KEY_EVENT_ORIGIN", eventOrigin?.route)
        }
    }

    // the refinement screen for an address outside every delivery area (its waitlist)
    data class AddressLocation(val address: AddressModel, val trackingOrigin: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ADDRESS", address)
            intent.putExtra("KEY_AREA", true)
            intent.putExtra("KEY_ORIGIN_SCREEN", trackingOrigin.route)
        }
    }

    data class AddressWarning(val address: AddressModel?, val message: String) : Route()

    // the address details form (its view model reads the id to edit and the origin;
    // "checkout" marks the checkout's edit)
    data class EditAddress(val origin: String, val addressId: String?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.v2.AddressActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ADDRESS_ID", addressId)
            intent.putExtra("KEY_EVENT_ORIGIN", origin)
        }
    }

    data class MeetingPoint(val coordinate: Coordinate, val originRoute: Route?) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity"
        // the select screen reads the coordinate and where it was opened from: the address
        // search, which sends this route
        override fun fillExtras(intent: Intent) {
            intent.putExtra(SelectOutdoorRoute.SELECTED_COORDINATE_KEY, coordinate)
            intent.putExtra(SelectOutdoorRoute.ORIGIN_SCREEN_NAME, AnalyticsScreen.Address2.AddressSearch.instance.route)
        }
    }

    /** The confirm meeting point for the address picked on the select screen; its confirm saves it. */
    data class Info(val params: SelectMeetingPointRoute.InfoParams) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity"
        override fun fillExtras(intent: Intent) {
            if (params is SelectMeetingPointRoute.InfoParams.AddressSaved) intent.putExtra("KEY_ADDRESS", params.address)
        }
    }

    data class TrackingRoute(val trackingScreen: TrackingScreen, val flag: Any?) : Route()

    data class Subscription(val trackingScreen: TrackingScreen, val isSubscriptionStarting: Boolean) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity"
    }

    // a non-member's landing is the plans screen, as the account's landing destination opens it (the
    // older landing activity's view model and content stand nowhere)
    data class SubscriptionLanding(val trackingScreen: TrackingScreen, val isSubscriptionStarting: Boolean) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity"
    }

    data class SubscriptionConfirmation(val returnDestination: TrackingScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.mivivia.MiviViaActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("entryPoint", returnDestination)
        }
    }

    data class Tracked(val trackingScreen: TrackingScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.zenterio.ZenteRioActivity"
    }

    data class TrackedWithFlag(val trackingScreen: TrackingScreen, val isSubscriptionStarting: Boolean) : Route()

    /** Log in from the account tab. */
    data class Plain(val originScreen: AnalyticsScreen, val flag: Boolean) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.login.presentation.LoginActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    /** Sign up from the account tab. */
    data class Standard(val originScreen: AnalyticsScreen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.registration.RegistrationActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    data class OriginFlagRoute(val originScreen: AnalyticsScreen, val flag: Boolean) : Route()

    data class OriginIdRoute(val originScreen: AnalyticsScreen, val id: String, val first: String?, val second: String?, val flags: Int) : Route()

    data class ZenteRioV2(val previousTrackingScreen: TrackingScreen? = null, val trigger: SnackbarTrigger? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.zenterio.ZenteRioActivity"
        enum class SnackbarTrigger { CancellationConfirmed, MembershipRenewed, KeepMembership }
    }

    data class ZenteRioWithSnackbar(val trackingScreen: TrackingScreen, val trigger: ZenteRioV2.SnackbarTrigger) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.zenterio.ZenteRioActivity"
    }

    data class Collection(
        val id: String,
        val deeplink: CollectionRoute,
        val openCollectionAsBottomSheet: Boolean,
        val reselect: Boolean,
    ) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.collectiondetail.CollectionDetailActivity"
    }

    data class CollectionTarget(val id: String, val deeplink: CollectionRoute, val openCollectionAsBottomSheet: Boolean, val reselect: Boolean) : Route()

    data class Category(
        val id: String,
        val subcategoryId: String?,
        val deeplink: Destination,
        val sheetCollection: Boolean,
        val reselect: Boolean,
    ) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.category.CategoryActivity"
    }

    data class Favorites(val eventOrigin: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.favorites.FavoritesActivity"
        enum class Origin(val value: String) { PRODUCT_DETAIL(AnalyticsScreen.ProductDetail.instance.route) }
        enum class Source(val value: String) { USER_PROFILE(AnalyticsScreen.UserProfile.instance.route) }
        enum class Tab(val value: String) { USER_PROFILE(AnalyticsScreen.UserProfile.instance.route) }
    }

    data class ValvoLix(val origin: Origin) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.valvolix.presentation.ValvoLixActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN", origin.name)
        }
        enum class Origin { HOME, CHECKOUT }
    }

    data class NavigationRequest(
        val screen: AnalyticsScreen,
        val origin: Origin? = null,
        val errorMessage: String? = null,
    ) : Route() {
        // The confirm pin's "Enter manually": the address search from that screen, the street filled in, going on
        // where the pin's flow goes; a request with no such flow (the select-address prompts) goes on to the tab shell.
        override val activityClassName get() = "com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", screen.route)
            intent.putExtra("KEY_ON_COMPLETE_ROUTE", origin ?: Origin.NAVBAR)
            intent.putExtra("KEY_PREFILLED_ADDRESS", errorMessage)
        }
        enum class Origin { BACK, NAVBAR, REGISTRATION }

        /** The route a flow opened by this request goes to when it completes. */
        data class OnCompleteRoute(val route: String?) : java.io.Serializable
    }

    /** The confirm-pin screen for a picked address; navigationConfig says where the flow goes after the save. */
    data class SelmeZo(val address: AddressModel, val navigationConfig: NavigationRequest.Origin) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_SHIPPING_ADDRESS", address)
            intent.putExtra("KEY_AUTH_ENTRY_POINT", navigationConfig)
        }
    }

    data class NavigateBack(val result: String? = null) : Route() {
        companion object {
            val instance = NavigateBack()
        }
    }

    // the cart's checkout button hands on the cart it made ready (the checkout opens its screen)
    data class Checkout(val remoteCart: app.cart3.RemoteCart) : Route() {
        // the checkout screen loads the stored cart; a checkout already open reloads it on this extra
        override val activityClassName get() = "com.melvotec.consumer.checkout.CheckoutActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_REMOTE_CART", remoteCart.id)
        }
    }
    /** The substitutes screen for the cart's sold-out lines: sku to the quantity in the cart. */
    data class ReplaceItems(val items: Map<String, Long>) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.substitutes.SubstitutesActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_OOS_ITEMS", HashMap(items))
        }
    }
    // a home story bubble opens the story screen at that story
    data class Story(val slug: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.story.StoryActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra(app.deferred.StorySlugSupplier.KEY_STORY_SLUG, slug)
        }
    }
}
