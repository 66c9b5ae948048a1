package checkout

import access.awaitMain
import access.viewModel
import org.robolectric.RuntimeEnvironment
import app.R
import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.delivery4.VoucherState
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import com.google.firebase.FirebaseApp
import app.voucher2.CheckoutVoucherViewModel
import app.voucher2.VoucherEvent
import app.voucher2.WellaRiaEvent
import data.CartRepositoryTest
import data.stubComponent
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.voucher2.WellaRiaBottomSheet
import com.melvotec.consumer.checkout.CheckoutActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ui.clickable
import ui.findRoot
import ui.tap

/**
 * The checkout's voucher sheet's view model as the app's component builds it, against the stub
 * backend: the signed-in stub user's cart lists the wallet's applicable vouchers; a known code goes on
 * the cart with its discount taken off the total and, once the sheet closes, is handed to the checkout;
 * an unknown or expired code shows its reason at the input and leaves the cart as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class VoucherSheetTest {

    private fun withCart(test: (CheckoutVoucherViewModel, app.cart.remote.BillingClient, app.di2.AppComponent) -> Unit) {
        stubServerAtNoon().use { server ->
            // The e-mail validation date check logs its unset flag's date as an exception.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val c = stubComponent(server.port)
            val carts = c.billingClientProvider.get()
            val cartId = runBlocking { signedInCartWithBananas(c, 6)!!.id }
            val vm = viewModel(c, CheckoutVoucherViewModel::class.java)
            vm.handleAction(WellaRiaEvent.Load(cartId))
            awaitMain { !vm.state.value.isLoading }
            test(vm, carts, c)
        }
    }

    @Test
    fun knownCodeTakesItsDiscountOffTheCart() = withCart { vm, carts, c ->
        assertTrue(vm.state.value.vouchers.any { it.code == "WELCOME10" && it.isActive })
        vm.handleAction(WellaRiaEvent.OnVoucherInputValueChanged("WELCOME10"))
        vm.handleAction(WellaRiaEvent.OnVoucherInputApplied("WELCOME10"))
        awaitMain { vm.state.value.appliedVoucherData != null }

        val cart = vm.state.value.appliedVoucherData!!.newCart
        assertEquals("WELCOME10", cart.voucherCode)
        // 10% off the subtotal of 6 x 1.79 = 10.74, shown as a negative amount, and taken off the total
        assertEquals(cart.toString(), 0, BigDecimal("-1.07").compareTo(cart.discount.amount))
        val fees = cart.fees.values.fold(BigDecimal.ZERO) { sum, fee -> sum.add(fee.price.amount) }
        assertEquals(cart.toString(), 0, cart.subtotalPrice.amount.add(fees).add(cart.discount.amount).compareTo(cart.totalPrice.amount))
        assertEquals("WELCOME10", runBlocking { carts.isEligible(true) }?.voucherCode)
        assertEquals("Voucher applied", vm.state.value.successMessage)

        // the success message's end (the sheet's back) hands the applied code on and resets the sheet
        vm.handleAction(WellaRiaEvent.Back)
        awaitMain { vm.messageFlow.value != null }
        assertEquals("WELCOME10", (vm.messageFlow.value as VoucherEvent.OnVoucherAppliedSuccessfully).appliedVoucherData.voucherCode)
        assertNull(vm.state.value.appliedVoucherData)

        // the checkout (as the sheet hands the code on) shows the voucher and the discount in its totals
        val checkout = viewModel(c, CheckoutViewModel::class.java)
        checkout.onEvent(CheckoutEvent.VoucherApplied("WELCOME10"))
        awaitMain { checkout.stateHolderRef.paymentMethodState.value is VoucherState.Applied }
        assertEquals("10% off", (checkout.stateHolderRef.paymentMethodState.value as VoucherState.Applied).voucherTitle)
        assertTrue(checkout.stateHolderRef.norleNorState.value.toString(), checkout.stateHolderRef.norleNorState.value.discount!!.contains("1.07") ||
            checkout.stateHolderRef.norleNorState.value.discount!!.contains("1,07"))
    }

    @Test
    fun rejectedCodesShowTheirReason() = withCart { vm, carts, _ ->
        val context = RuntimeEnvironment.getApplication()
        vm.handleAction(WellaRiaEvent.OnVoucherInputApplied("NOSUCHCODE"))
        awaitMain { vm.state.value.voucherInputState.errorMessage.isNotEmpty() }
        assertEquals(context.getString(R.string.voucher_error_not_found), vm.state.value.voucherInputState.errorMessage)
        assertEquals(false, vm.state.value.voucherInputState.isApplying)

        // past its expiry date
        vm.handleAction(WellaRiaEvent.OnVoucherInputApplied("SUMMER5"))
        awaitMain { vm.state.value.voucherInputState.errorMessage != context.getString(R.string.voucher_error_not_found) }
        assertEquals(context.getString(R.string.voucher_error_expired), vm.state.value.voucherInputState.errorMessage)

        assertNull(vm.state.value.appliedVoucherData)
        assertNull(runBlocking { carts.isEligible(true) }?.voucherCode)
    }

    /**
     * The sheet as the checkout's Voucher row opens it: a code typed into its input and applied; an
     * unknown one shows its reason at the input, the known one closes the sheet and the checkout takes
     * the voucher.
     */
    @Test
    fun checkoutSheetAppliesATypedCode() {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            val cartId = runBlocking { signedInCartWithBananas(c, 6)!!.id }
            val controller = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
            val activity = controller.get()
            val checkoutRoot = findRoot(activity.window.decorView)
            fun voucherRow() = clickable(checkoutRoot, "Voucher")
            fun openSheet(): WellaRiaBottomSheet {
                awaitMain { voucherRow() != null }
                voucherRow()!!.config[SemanticsActions.OnClick].action!!()
                awaitMain { activity.supportFragmentManager.findFragmentByTag(WellaRiaBottomSheet::class.java.canonicalName)?.isAdded == true }
                return (activity.supportFragmentManager.findFragmentByTag(WellaRiaBottomSheet::class.java.canonicalName) as WellaRiaBottomSheet).apply {
                    assertEquals(cartId, requireArguments().getString("KEY_REMOTE_CART"))
                    awaitMain { !getWellaRiaViewModel().state.value.isLoading }
                }
            }
            val first = openSheet()
            val root = findRoot(first.dialog!!.window!!.decorView)
            apply(root, "NOSUCHCODE")
            awaitMain { texts(root).contains(activity.getString(R.string.voucher_error_not_found)) }
            first.dismiss()
            shadowOf(Looper.getMainLooper()).idle()

            val sheet = openSheet()
            apply(findRoot(sheet.dialog!!.window!!.decorView), "WELCOME10")
            awaitMain { activity.viewModel.stateHolderRef.paymentMethodState.value is VoucherState.Applied }
            assertEquals("10% off", (activity.viewModel.stateHolderRef.paymentMethodState.value as VoucherState.Applied).voucherTitle)
            assertTrue(sheet.isRemoving || sheet.dialog == null)

            // A composition left running holds back later tests' frames (see StepperItemTest).
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private fun apply(root: ViewRootForTest, code: String) {
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { "Apply" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.parent?.config?.getOrNull(SemanticsProperties.Disabled) == null } }
        tap(root, root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { "Apply" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
