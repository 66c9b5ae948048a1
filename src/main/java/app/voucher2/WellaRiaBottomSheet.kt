/*
 * Shows the voucher screen in an expanded Material bottom sheet backed by a fragment-scoped
 * CheckoutVoucherViewModel. On view creation it sends a Load action with the cart id from the
 * KEY_REMOTE_CART argument. It then collects the view model's message flow. VoucherScreen
 * callbacks become WellaRiaEvent actions on that view model. When a voucher is applied, the code
 * goes to the activity-scoped CheckoutViewModel, and the sheet sends Dismiss and then closes
 * itself.
 */
package app.voucher2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.R
import app.checkout4.CheckoutFlowCallbacks
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.ui.extensions.launchWhenStarted
import app.voucher.ui.VoucherScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WellaRiaBottomSheet : HiltBottomSheetFragment() {

    override fun getTheme(): Int = R.style.MyBottomSheetDialogTheme
    /**
     * Scoped to this fragment, so its state lasts only as long as the sheet; every action reaches
     * it through getWellaRiaViewModel.
     */
    private val sheetViewModel: CheckoutVoucherViewModel by viewModels()

    /**
     * Activity-scoped, so the applied voucher code reaches the checkout flow that outlives this
     * sheet.
     */
    internal val checkoutViewModel: CheckoutViewModel by activityViewModels()

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireContext().let { context ->
            return ComposeView(context).apply {
                val dialog = getDialog()
                // Requires the fragment's dialog to be a BottomSheetDialog; the cast throws
                // otherwise.
                val behavior = (dialog as BottomSheetDialog).getBehavior()
                behavior.isDraggable = true
                // Opens fully expanded rather than peeking.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Disposes the composition when the view tree's lifecycle is destroyed, so the
                // Compose content doesn't outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Keeps behavior.isDraggable the inverse of the loading flag, starting from the true set
                    // above.
                    Content { isLoading -> behavior.isDraggable = !isLoading }
                }
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this argument no Load action is sent, and the screen starts from the view
        // model's initial state.
        val cartId = getArguments()?.getString("KEY_REMOTE_CART")
        if (cartId != null) {
            getWellaRiaViewModel().handleAction(WellaRiaEvent.Load(cartId))
        }
        // Collects messageFlow in a coroutine started through launchWhenStarted and hands each
        // message to handleNavigation.
        launchWhenStarted(this) {
            getWellaRiaViewModel().messageFlow.collect(::handleNavigation)
        }
    }

    private fun handleNavigation(navigation: VoucherEvent?) {
        // Only a successful application reacts; any other message, including null, is ignored.
        when (navigation) {
            is VoucherEvent.OnVoucherAppliedSuccessfully -> {
                // Reports the code before sending Dismiss and closing, so checkout learns of the
                // voucher even though the sheet goes away right after.
                checkoutViewModel.onEvent(CheckoutEvent.VoucherApplied(navigation.appliedVoucherData.voucherCode))
                getWellaRiaViewModel().handleAction(WellaRiaEvent.Dismiss)
                dismiss()
            }
            else -> {}
        }
    }

    @Composable
    fun Content(onLoadingChanged: (Boolean) -> Unit) {
        // collectAsState recomposes Content whenever the view model's state changes.
        val state: CheckoutWellaRiaState = getWellaRiaViewModel().state.collectAsState().value
        // The screen hands cards on by their codes and origins by their names.
        val voucherOf = { code: String -> state.vouchers.first { it.code == code } }
        // voucherOf throws NoSuchElementException if no voucher in state.vouchers has the clicked
        // code, and valueOf throws IllegalArgumentException if origin names no VoucherScreen
        // constant.
        VoucherScreen(
            viewState = state,
            onVoucherCardClick = { getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherCardSelected(voucherOf(it))) },
            onVoucherApplyClick = { code, origin -> getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherCardApplied(voucherOf(code), CheckoutFlowCallbacks.VoucherScreen.valueOf(origin))) },
            onVoucherInputApplyClick = { voucherCode: String -> getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherInputApplied(voucherCode)) },
            onVoucherInputValueChange = { getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherInputValueChanged(it)) },
            onErrorDismissed = { getWellaRiaViewModel().handleAction(WellaRiaEvent.Refresh) },
            onInfoDismissed = { getWellaRiaViewModel().handleAction(WellaRiaEvent.Close) },
            onSuccessDismiss = { getWellaRiaViewModel().handleAction(WellaRiaEvent.Back) },
            onVerifyEmailClick = { getWellaRiaViewModel().handleAction(WellaRiaEvent.Initialize) },
            // The details sheet's value: the sheet holds still while the details show.
            onChanged = { onLoadingChanged(it != "Hidden") },
            onBackClicked = { dismiss() }
        )
    }

    /**
     * Returns sheetViewModel, so every action and collection in this sheet uses the same
     * fragment-scoped instance.
     */
    fun getWellaRiaViewModel(): CheckoutVoucherViewModel {
        return sheetViewModel
    }

}
