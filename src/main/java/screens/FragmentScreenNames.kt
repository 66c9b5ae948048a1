/*
 * Implements ScreenNameResolver for androidx Fragment components. accept checks the runtime
 * class's simple name against a fixed allow-list. resolve passes that same simple name to the
 * ActivityScreenNames table.
 */
package screens

import androidx.fragment.app.Fragment
import app.activity.ScreenNameResolver

/**
 * Accepts the known screen fragments; their names are resolved through the
 * Activity name mapping of [ActivityScreenNames].
 */
object FragmentScreenNames : ScreenNameResolver {
    /**
     * The cast throws ClassCastException for anything that is not an androidx Fragment. Names must
     * match exactly, so a subclass of a listed fragment has its own simple name and is rejected.
     */
    override fun accept(component: Any): Boolean =
            when ((component as Fragment).javaClass.simpleName) {
                "HomeFragment",
                "SearchFragment",
                "ProductDetailFragment",
                "ItemListFragment",
                "DealsFragment",
                "OrderDetailsFragment",
                "OrderHistoryFragment",
                "CartFragment",
                "CheckoutWellaRiaFragment",
                "VoucherDetailFragment",
                "VoucherConditionsFragment",
                "WalletDialogFragment",
                "UserProfileFragment",
                "AgeVerificationFragment",
                "FavoritesFragment",
                "OrderAgainFragment",
                "DeleteAccountFragment",
                "HelpCenterFragment",
                "BottomSheetOosRecommendations",
                "SubstitutesFragment",
                "FeedbackBottomSheetFragment",
                "DeliveryFeeBottomSheetFragment",
                "FeeSummaryBottomSheet",
                "StorageFeeInfoBottomSheet",
                "CategoryFragment",
                "ReferFriendFragment",
                "PayWithCardFragment",
                "PayWithMasterCardDialogFragment" -> true
                else -> false
            }

    /**
     * with(ActivityScreenNames) brings the toScreenName member extension into scope. resolve does
     * not check the accept list itself.
     */
    override fun resolve(component: Any): String? =
            with(ActivityScreenNames) { (component as Fragment).javaClass.simpleName.toScreenName() }
}
