package app.voucher2

import W0.O1_2
import Yt.h_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.ui.extensions.launchWhenStarted
import app.checkout4.VoucherScreen
import com.google.android.material.bottomsheet.BottomSheetDialog

class WellaRiaBottomSheet : HiltBottomSheetFragment() {

    override fun getTheme(): Int = R.style.MyBottomSheetDialogTheme
    /**
     * Scoped to this sheet, unlike checkoutViewModel, which is shared with the activity.
     */
    private val wellaRiaViewModel: CheckoutVoucherViewModel by viewModels()

    val checkoutViewModel: CheckoutViewModel by activityViewModels()

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireContext().let { context ->
            return ComposeView(context).apply {
                // Requires the dialog to exist as a BottomSheetDialog by now; the cast throws
                // otherwise.
                val dialog = getDialog()
                val behavior = (dialog as BottomSheetDialog).getBehavior()
                behavior.J = true
                behavior.I(3)
                setViewCompositionStrategy(O1_2.a_2.a)
                setContent {
                    // Keeps behavior.J the inverse of the loading flag, starting from the true set
                    // above.
                    Content { isLoading -> behavior.J = !isLoading }
                }
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a KEY_REMOTE_CART argument no Load is sent.
        val cartId = getArguments()?.getString("KEY_REMOTE_CART")
        if (cartId != null) {
            getWellaRiaViewModel().handleAction(WellaRiaEvent.Load(cartId))
        }
        // Navigation is collected only while the fragment is started.
        launchWhenStarted(this) {
            h_2.b(getWellaRiaViewModel().messageFlow).collect(::handleNavigation)
        }
    }

    private fun handleNavigation(navigation: CheckoutWellaRiaNavigation?) {
        // Other navigation values, and null, are ignored.
        when (navigation) {
            is CheckoutWellaRiaNavigation.OnVoucherAppliedSuccessfully -> {
                // The activity-scoped checkout view model gets the code first, so it outlives this
                // sheet's dismissal.
                checkoutViewModel.onEvent(CheckoutEvent.VoucherApplied(navigation.appliedVoucherData.voucherCode))
                getWellaRiaViewModel().handleAction(WellaRiaEvent.Dismiss)
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Every VoucherScreen callback goes to handleAction except loading changes and the final
     * close, which act on the fragment directly.
     */
    @Composable
    fun Content(onLoadingChanged: (Boolean) -> Unit) {
        val state: VoucherScreenState = getWellaRiaViewModel().state.collectAsState().value
        VoucherScreen(
            state,
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherCardSelected(it)) },
            { voucher, origin -> getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherCardApplied(voucher, origin)) },
            { voucherCode: String -> getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherInputApplied(voucherCode)) },
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.OnVoucherInputValueChanged(it)) },
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.Refresh) },
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.Close) },
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.Back) },
            { getWellaRiaViewModel().handleAction(WellaRiaEvent.Initialize) },
            onLoadingChanged,
            { dismiss() }
        )
    }

    fun getWellaRiaViewModel(): CheckoutVoucherViewModel {
        return wellaRiaViewModel
    }

}
