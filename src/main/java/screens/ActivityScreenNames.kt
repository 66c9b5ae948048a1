/*
 * Implements ScreenNameResolver for Activity components by looking up the runtime class's simple
 * name in a fixed table. Both accept and resolve run that same lookup, so any Activity that accept
 * takes also gets a non-null name from resolve. FragmentScreenNames reuses the table extension for
 * its own resolve.
 */
package screens

import android.app.Activity
import app.activity.ScreenNameResolver

/**
 * Maps Activity class simple names to analytics screen names.
 */
object ActivityScreenNames : ScreenNameResolver {
    /**
     * Casting to Activity throws ClassCastException for any other component type instead of
     * returning false.
     */
    override fun accept(component: Any): Boolean =
            (component as Activity).javaClass.simpleName.toScreenName() != null

    /**
     * Gives null for Activities missing from the table, the same case in which accept returns
     * false.
     */
    override fun resolve(component: Any): String? =
            (component as Activity).javaClass.simpleName.toScreenName()

    /**
     * Matching is on the exact, case-sensitive simple name, so a subclass such as one named
     * HomeActivity2 falls to else and gets null.
     */
    fun String.toScreenName(): String? = when (this) {
        "LoginActivity" -> "account_login"
        "RegistrationActivity" -> "account_registration"
        "ForgotPasswordActivity" -> "reset_password"
        "OnboardingActivity" -> "onboarding"
        "HomeActivity" -> "home"
        "DealsActivity" -> "deals"
        "CheckoutActivity" -> "checkout"
        "SearchActivity" -> "product_search"
        "ProductDetailActivity" -> "product_detail"
        "CartActivity" -> "cart"
        "AddressActivity" -> "edit_address"
        "AddressSearchActivity" -> "address_search"
        "AddressRefinementActivity" -> "address_refinement"
        "FavoritesActivity" -> "favourites"
        "OrderAgainActivity" -> "last_bought_detail"
        "OrderDetailsActivity" -> "order_details"
        "OrderHistoryActivity" -> "order_history"
        "OrderStatusActivity" -> "order_tracking"
        "UserProfileActivity" -> "profile_overview"
        "DeleteAccountActivity" -> "account_management"
        "ConfirmOutdoorLocationActivity" -> "confirm_meeting_point"
        "SelectOutdoorLocationActivity" -> "select_meeting_point"
        "MarkEntranceActivity" -> "edit_entrance"
        "CollectionDetailActivity" -> "collection_card_detail"
        "ValvoLixActivity" -> "delivery_time_selection"
        "MiviViaActivity" -> "subscription_confirmation"
        "SubscriptionPlansActivity" -> "subscription_landing"
        "ZenteRioActivity" -> "subscription_management"
        "SubscriptionCancelActivity" -> "subscription_cancellation"
        "HelpCenterActivity" -> "help_center"
        "CustomerFeedbackActivity" -> "post_order_feedback"
        "CategoryActivity" -> "category"
        "SubstitutesActivity" -> "oos_substitutes"
        else -> null
    }

    /**
     * Equality is by class: true for the singleton itself or any object whose runtime class is
     * exactly ActivityScreenNames, with hashCode below kept consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return ActivityScreenNames::class.java == other?.javaClass
    }

    override fun hashCode(): Int = ActivityScreenNames::class.java.hashCode()
}
