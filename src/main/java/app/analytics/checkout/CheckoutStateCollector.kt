/*
 * Turns each checkout dialog command into a fragment transaction on the CheckoutActivity's
 * supportFragmentManager. Show branches build a dialog or bottom sheet, fill in its arguments and
 * show it under a fixed tag. Dismiss branches later find fragments by those same tags through
 * dismissFragmentByTag, so a tag changed on one side must be changed on the other.
 */
package app.analytics.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import app.checkout.delivery.DialogCommand
import app.compose.content.ConsumableEvent
import app.delivery4.RetryPrompt
import app.delivery4.VoucherDialogFragment
import app.fees.DeliveryFeeScreen
import app.fees.toFeeList
import app.navigation2.ProductDetail
import app.preorder.outofstock.ProductImpressionDialogFragment
import app.voucher2.WellaRiaBottomSheet
import com.melvotec.consumer.checkout.CheckoutActivity
import com.melvotec.consumer.checkout.CheckoutActivity.Companion.dismissFragmentByTag

internal class CheckoutStateCollector(private val activity: CheckoutActivity) {
    /**
     * Does nothing when consume() yields null; otherwise exactly one branch runs, picked by the
     * command's type.
     */
    suspend fun collect(collectedState: ConsumableEvent<DialogCommand>) {
        (collectedState.consume() as DialogCommand?)?.let { command ->
            when (command) {
                is DialogCommand.ShowProductsUnavailableDialog -> {
                    // Shown under TAG_AVAILABILITY_DIALOG, with a CheckoutCallback bound to this
                    // activity: once the dialog's products are kept or removed, the checkout
                    // refreshes its cart (QuantityWarningCompleted). The products are the cart's.
                    ProductImpressionDialogFragment.Factory.newInstance(
                        command.items,
                        ProductDetail.Cart(false, null)
                    ).showDialog(
                        activity.supportFragmentManager,
                        "TAG_AVAILABILITY_DIALOG",
                        CheckoutCallback(activity, 0)
                    )
                }

                // Shown with no arguments; only its tag identifies it in the fragment manager.
                DialogCommand.ShowMasterCardConditionsDialog -> RetryPrompt().show(
                    activity.supportFragmentManager,
                    "TAG_MASTER_CARD_CONDITIONS"
                )

                is DialogCommand.ShowWellaRiaDialog -> {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The cart id goes into the arguments under KEY_REMOTE_CART, and the class's
                    // canonical name serves as the tag, so there is one tag per sheet type.
                    WellaRiaBottomSheet().apply {
                        arguments = Bundle().apply {
                            putString("KEY_REMOTE_CART", command.cartId)
                        }
                    }.show(supportFragmentManager, WellaRiaBottomSheet::class.java.canonicalName)
                }

                is DialogCommand.ShowCartSummaryInfoDialog -> {
                    // Unpacks the fee info state. The fee list is built from the price breakdown
                    // by toFeeList, which takes the small order threshold; the delivery and late
                    // night fee tables are passed on unchanged.
                    val deliveryFeeInfoState = command.deliveryFeeInfoState
                    val priceBreakdownForCheckout = deliveryFeeInfoState.priceBreakdown
                    val deliveryFees = deliveryFeeInfoState.deliveryFees
                    val lateNightFees = deliveryFeeInfoState.lateNightFees
                    val showPrimeLogo = deliveryFeeInfoState.showPrimeLogo
                    val smallOrderFeeThreshold = deliveryFeeInfoState.smallOrderFeeThreshold

                    DeliveryFeeScreen().apply {
                        arguments = bundleOf(
                            "KEY_FEES" to priceBreakdownForCheckout.toFeeList(smallOrderFeeThreshold),
                            "KEY_DELIVERY_FEE_TABLE" to deliveryFees, "KEY_LATE_NIGHT_FEE_TABLE" to lateNightFees,
                            "KEY_SHOW_PRIME_LOGO" to showPrimeLogo
                        )
                        // Runs inside apply after the arguments are set, so the screen gets its
                        // bundle. The qualified receiver picks the collector's CheckoutActivity
                        // rather than any activity member of the screen.
                        show(this@CheckoutStateCollector.activity.supportFragmentManager, "TAG_DELIVERY_FEE_INFO")
                    }
                }

                DialogCommand.DismissMasterCardPaymentDialog -> {
                    (activity as CheckoutActivity).dismissFragmentByTag("TAG_MASTER_CARD_DIALOG")
                }

                DialogCommand.DismissWalletDialog -> {
                    (activity as CheckoutActivity).dismissFragmentByTag("TAG_WALLET_DIALOG")
                }

                // Clears the wallet, add card and master card dialogs in that order, each by its
                // tag.
                DialogCommand.DismissAllPaymentDialogs -> {
                    with(activity as CheckoutActivity) {
                        dismissFragmentByTag("TAG_WALLET_DIALOG")
                        dismissFragmentByTag("TAG_ADD_CARD_DIALOG")
                        dismissFragmentByTag("TAG_MASTER_CARD_DIALOG")
                    }
                }

                is DialogCommand.ShowWalletDialog -> {
                    // Uses the same tag that both wallet dismiss branches look up.
                    VoucherDialogFragment().show(activity.supportFragmentManager, "TAG_WALLET_DIALOG")
                }
            }
        }
    }
}
