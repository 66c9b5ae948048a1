/*
 * Turns the current cart contents into a remote cart and reacts to the outcome. It sets the
 * loading state and snapshots each UI product as a SKU and count. Then it suspends on the checkout
 * service and clears loading before branching. On success it logs abandonment and flow end, then
 * navigates to checkout with the returned remote cart. On failure it logs a per-type id and the
 * flow end, then picks one UI reaction per failure type: a dialog, a snackbar, disabled tiles, an
 * alert, or nothing.
 */
package app.cart.di

import app.alerts.ui.SubstitutionFlowDialogState
import app.analytics.Screen
import app.analytics.events.InAppMessageShownTrackEvent
import app.cart.checkout.CartResult
import app.cart3.CartProduct
import kotlinx.collections.immutable.toImmutableList
import app.ui2.MdqState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.CartViewModel
import com.melvotec.consumer.feature.cart.R
import kotlinx.coroutines.flow.update

/**
 * Holds nothing but the view model; every state read, write, log and navigation goes through it.
 */
class CartCheckoutAction(private val viewModel: CartViewModel) {

    /**
     * Suspends only at the service call, so it must run inside a coroutine.
     */
    suspend operator fun invoke() {
        val logger = viewModel.cartLogger
        // Loading is set here and cleared at the clear call below, but only if the service call
        // returns; if it throws, that line is never reached.
        viewModel.setLoadingState(CartLoadState.Loading)
        // Reads uiState2 once at call time, so later cart edits are not included; an empty cart
        // yields an empty list that is still sent.
        val products = viewModel.uiState2.value
            .products
            .items
            .map { product ->
                CartProduct(
                    productSKU = product.sku,
                    quantity = product.count
                )
            }

        // Example: cart items A with count 2 and B with count 1 become CartProduct(A, 2) and
        // CartProduct(B, 1).
        val result = viewModel.checkoutCartService.createCartForItems(products = products)
        // Loading is cleared before any result handling, so dialogs and snackbars below are not
        // shown under the loading state.
        viewModel.clearLoading()

        when (result) {
            is CartResult.CartSuccess -> {
                // On success both trackers fire before navigation, in this order.
                logger.trackCartAbandoned()
                logger.trackCheckoutFlowEnded()
                viewModel.analytics.trackCartItems()
                // The route carries the remote cart returned by the service, so the checkout
                // screen receives it directly.
                viewModel.navigateTo(route = Route.Checkout(remoteCart = result.remoteCart))
            }

            is CartResult.CartFailure -> {
                // The id is a fixed label per failure type. For prepare, create and quantity-check
                // failures, a non-null message replaces the label. UnspecifiedFailure is logged as
                // "DorriZoFailure", which matches its "delivery_tiers" snackbar tag.
                logger.trackCartOpenedWithId(
                    id = when (result) {
                        is CartResult.CartFailure.CartAlreadyPaid -> {
                            "CartAlreadyPaid"
                        }

                        is CartResult.CartFailure.CartAlreadyOrdered -> "CartAlreadyOrdered"
                        is CartResult.CartFailure.ItemUnavailable -> "ItemUnavailable"
                        is CartResult.CartFailure.PrepareCartFailure -> {
                            // An empty but non-null message is kept as the id; only null falls
                            // back to the label.
                            result.message ?: "PrepareCartFailure"
                        }

                        is CartResult.CartFailure.CreateCartFailure -> {
                            result.message ?: "CreateCartFailure"
                        }

                        is CartResult.CartFailure.QuantityCheckFailure -> {
                            result.message ?: "QuantityCheckFailure"
                        }

                        is CartResult.CartFailure.UnspecifiedFailure -> {
                            "DorriZoFailure"
                        }

                        is CartResult.CartFailure.ItemOutOfStock -> "ItemOutOfStock"
                        is CartResult.CartFailure.VoucherReApplyFailure -> {
                            "VoucherReApplyFailure"
                        }

                        is CartResult.CartFailure.HubClosed -> {
                            "HubClosed"
                        }

                        is CartResult.CartFailure.MovNotReached -> {
                            "MovNotReached"
                        }

                        is CartResult.CartFailure.DeliveryScheduleFailure -> {
                            "DeliveryScheduleFailure"
                        }
                    }
                )

                // Runs for every failure type, after the id is logged and before the UI reaction.
                logger.trackCheckoutFlowEnded()
                // Exhaustive over the failure types, so adding a new type fails compilation here
                // and in the id mapping above.
                when (result) {
                    is CartResult.CartFailure.CartAlreadyPaid -> {
                        viewModel.showDefaultError()
                    }

                    is CartResult.CartFailure.CartAlreadyOrdered -> {
                        // Passes the whole failure result to the dialog rather than single fields.
                        viewModel.showOrderIdDialog(result = result)
                    }

                    is CartResult.CartFailure.ItemUnavailable -> {
                        // Both the error case and the affected SKUs are handed over, so the view
                        // model decides how to flag them.
                        viewModel.markItemsUnavailable(
                            errorCase = result.errorCase,
                            skus = result.skus
                        )
                    }

                    is CartResult.CartFailure.PrepareCartFailure -> viewModel.showSnackbar(
                        tag = "prepare_cart",
                        message = result.message
                    )

                    is CartResult.CartFailure.CreateCartFailure -> viewModel.showSnackbar(
                        tag = "create_cart",
                        message = result.message
                    )

                    is CartResult.CartFailure.QuantityCheckFailure -> viewModel.showSnackbar(
                        tag = "products_amounts_in_stock",
                        message = result.message
                    )

                    is CartResult.CartFailure.UnspecifiedFailure -> {
                        // No message is passed, unlike the prepare, create and quantity-check
                        // branches.
                        viewModel.showSnackbar(tag = "delivery_tiers", message = null)
                    }

                    is CartResult.CartFailure.ItemOutOfStock -> {
                        val analytics = viewModel.analytics
                        val outOfStockProductsWithQuantityInCart = result.itemsOutOfStock

                        // componentValue is the list's toString, e.g. SKUs A and C are sent as
                        // "[A, C]".
                        val skus = outOfStockProductsWithQuantityInCart.map { it.productSKU }
                        analytics.tracker.track(
                            event = InAppMessageShownTrackEvent(
                                screenName = Screen.Cart.instance.route,
                                componentName = "preorder_oos_popup",
                                componentValue = skus.toString()
                            )
                        )
                        // Replaces the dialog state atomically. Each out-of-stock SKU is looked up
                        // among the current UI items and copied as disabled. SKUs not found are
                        // dropped by mapNotNull: out-of-stock A and C with cart items A and B
                        // gives only tile A. The dialog opens even if no tile matches.
                        viewModel.productTileStates.update { state ->
                            val tiles =
                                outOfStockProductsWithQuantityInCart.mapNotNull { productStock ->
                                    viewModel
                                        .uiState2
                                        .value
                                        .products
                                        .items
                                        .find { product -> product.sku == productStock.productSKU }
                                        ?.copyWith(
                                            isEnabled = false
                                        )
                                }.toImmutableList()
                            SubstitutionFlowDialogState(
                                isOpen = true,
                                innerTiles = tiles
                            )
                        }
                    }

                    is CartResult.CartFailure.VoucherReApplyFailure -> {
                        // Assigns the alert state directly and attaches the failed remote cart as
                        // its data; the texts come from resources at this moment.
                        viewModel.alertState.value = MdqState(
                            tag = "TAG_VOUCHER_REAPPLY_FAILURE",
                            data = result.remoteCart,
                            isVisible = true,
                            title = viewModel.resourceProvider.getText(
                                R.string.message_voucher_reapply_failure_title
                            ),
                            message = viewModel.resourceProvider.getText(
                                R.string.message_voucher_reapply_failure_body
                            ),
                            primaryButtonText = viewModel.resourceProvider.getText(R.string.action_ok)
                        )
                    }

                    is CartResult.CartFailure.HubClosed, is CartResult.CartFailure.MovNotReached -> {
                        /* no-op */
                    }

                    is CartResult.CartFailure.DeliveryScheduleFailure -> viewModel.showSnackbar(
                        tag = "delivery_options"
                    )
                }
            }
        }
    }
}
