package app.analytics

import analytics.TrackedScreen.*
import analytics.TrackedScreen.Address.*

/**
 * Maps a route string to its tracked screen, or returns null when no [Screen] has this title.
 */
fun String.findScreen(): TrackedScreen? {
    // A linear scan that compares titles exactly and case-sensitively, so "Cart" or " cart" gives
    // null. If two entries ever shared a title, the one declared first would win and the other
    // could never be reached.
    return when (Screen.entries.firstOrNull { it.title == this }) {
        // The null branch plus one branch per entry makes this when exhaustive. Adding a Screen
        // entry without a branch here stops the build rather than silently dropping the screen.
        null -> null
        Screen.ACCOUNT_DETAILS -> AccountDetails
        Screen.ACCOUNT_MANAGEMENT -> AccountManagement
        Screen.ADDRESS_SEARCH -> AddressSearch
        Screen.ADDRESS_LOCATION -> AddressLocation
        Screen.ADDRESS_REFINEMENT -> AddressRefinement
        Screen.ADDRESS_CONFIRMATION -> SelmeZo
        Screen.ADDRESS_EDIT -> AddressEdit
        // Branch names need not match the constant: ADDRESS_ENTRANCE_EDIT, whose title is
        // "edit_entrance", resolves to AddressEntrance.
        Screen.ADDRESS_ENTRANCE_EDIT -> AddressEntrance
        Screen.ADDRESS_SELECT_MEETING_POINT -> AddressSelectMeetingPoint
        Screen.ADDRESS_CONFIRM_MEETING_POINT -> AddressConfirmMeetingPoint
        Screen.BUNDLE_DETAIL -> BundleDetail
        Screen.CART -> Cart
        Screen.CATEGORY -> Category
        Screen.CHECKOUT -> Checkout
        Screen.COLLECTION_CARD_DETAIL -> CollectionCardDetail
        Screen.COLLECTION_DETAIL -> CollectionDetail
        Screen.DEALS -> Deals
        Screen.DEEPLINK -> DeepLink
        // The route "favourites" resolves here even though the constant is spelled FAVORITES.
        Screen.FAVORITES -> Favourites
        Screen.HELP_CENTER -> HelpCenter
        Screen.HOME -> Home
        Screen.LOCATION_PRIMER -> LorsaVex
        Screen.LOGIN -> Login
        Screen.MARKETING_BANNER_DETAIL -> MarketingBannerDetail
        Screen.NOTIFICATION_PRIMER -> NotificationPrimer
        Screen.ONBOARDING -> Onboarding
        Screen.ORDER_DETAILS -> OrderDetails
        Screen.PLANNED_ORDERS -> ValvoLix
        Screen.PREFERENCE_QUESTIONNAIRE -> PreferenceQuestionnaire
        Screen.PRIVACY_SETTINGS_PRIMER -> PrivacySettingsPrimer
        Screen.PRIVACY_SETTINGS_MANAGEMENT -> PrivacySettingsManagement
        Screen.REQUEST_INVOICE -> RequestInvoice
        Screen.ORDER_DETAILS_CANCELLED -> OrderDetailCancelled
        Screen.ORDER_HISTORY -> OrderHistory
        Screen.ORDER_STATUS -> OrderStatus
        Screen.OUTSIDE_DELIVERY_AREA -> OutsideDeliveryArea
        Screen.PRODUCT_DETAIL -> ProductDetail
        Screen.REGISTRATION -> Registration
        Screen.REFER_FRIEND -> ReferFriend
        Screen.SEARCH -> Search
        Screen.SELECT_ADDRESS_POPUP -> SelectAddressPopup
        Screen.SPLASH -> Splash
        Screen.SUBSCRIPTION_CANCEL -> SubscriptionCancel
        Screen.SUBSCRIPTION_CANCEL_REASONS -> SubscriptionCancelReasons
        Screen.SUBSCRIPTION_CONFIRMATION -> SubscriptionConfirmation
        Screen.SUBSCRIPTION_LANDING -> SubscriptionLanding
        Screen.SUBSCRIPTION_MANAGE -> ZenteRio
        Screen.SUBSCRIPTION_PLANS -> SubscriptionPlans
        Screen.USER_PROFILE -> UserProfile
        Screen.USER_UPDATE_NAME -> UserUpdateName
        Screen.USER_UPDATE_PHONE -> UserUpdatePhone
        Screen.OTP_VERIFICATION -> OtpVerification
        Screen.LAST_BOUGHT_DETAIL -> LastBoughtDetail
        Screen.OOS_SUBSTITUTES -> OOSSubstitutes
        Screen.VOUCHER_WALLET -> WellaRia
        Screen.BADGES -> Badges
        Screen.WALLET -> Wallet
        Screen.WALLET_ADD_CREDIT_CARD -> WalletAddCreditCard
        Screen.WELCOME -> Welcome
        Screen.PRODUCT_LIST -> ProductList
        Screen.STORY_DETAIL -> StoryDetail
        Screen.STORY_SLIDE -> StorySlide
    }
}
