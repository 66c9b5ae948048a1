/*
 * Fills the Compose views of a cart layout binding with order-detail content from one ViewState
 * snapshot, then hands the binding to onBound. Being a function of the binding, it can be passed
 * wherever a (CartLayoutBinding) -> Unit is expected. Cancelled banners and the invoice request
 * are set only when the state calls for them; the other sections are set on every call.
 */
package app.fee

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.cart.databinding.CartLayoutBinding
import app.ui.cancellation.CancellationState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class OrderDetailBinder(
    private val state: ViewState,
    private val onBound: (CartLayoutBinding) -> Unit,
    private val onEvent: (OrderDetailEvent) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val orderNumber: String
) : Function1<CartLayoutBinding, Unit> {

    override fun invoke(binding: CartLayoutBinding) {
        binding.cartHeader.setContent {
            Header(state.orderData)
        }
        val cancellationState = state.cancellationState
        if (cancellationState is CancellationState.Cancelled) {
            binding.cartFooter.setContent {
                CancelledBannerContent(cancellationState)
            }
            binding.cartBanner.setContent {
                CancelledDetailContent(onEvent)
            }
        }

        binding.cartTotal.setContent {
            OrderDetailPageContent(state, onEvent)
        }
        binding.cartSummary.setContent {
            OrderDetailsEventHandlerContent(coroutineScope, sheetState, state, onEvent)
        }
        // Views skipped by these checks are never cleared here, so they keep any content set
        // earlier.
        if (state.orderData.isDelivered) {
            binding.cartPromo.setContent {
                RequestInvoiceContent(orderNumber, onEvent)
            }
        }
        binding.cartEmpty.setContent {
            BrowseProductsContent(onEvent)
        }
        // onBound runs last, after every section has been given its content.
        onBound(binding)
    }

}
