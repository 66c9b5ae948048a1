/*
 * Loads the pieces of initial checkout state: the banner state, the remote cart, the user profile
 * and the vouchers. Each fetch brackets its call with logger calls: it tracks the step first, then
 * records the step as done on success, or ends it with the error message on failure.
 * handleCheckoutResult hands this controller to InitialStateLoader, which drives the actual load.
 */
package checkout.flow

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.CheckoutResult
import app.cart.remote.BillingClient
import app.cart3.RemoteCart
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutEventTracker
import app.format.StringResources
import app.latenight.NorleNorBannerState
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.VouchersLoadMeasurementStep
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.DeliveryOptionsFetcher
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource
import kotlinx.coroutines.coroutineScope
import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import vouchers.Voucher
import vouchers.VoucherSource

/**
 * Loads the initial checkout state, logging the outcome of each loading step.
 */
internal class CheckoutFlowController constructor(
    val checkoutStateCreator: CheckoutStepsApi,
    val checkoutLogger: CheckoutMeasurementListener,
    val getDeliveryOptionsState: DeliveryOptionsFetcher,
    val getPaymentComponentsState: PaymentMethodsSource,
    val stringResources: StringResources,
    private val remoteCartRepository: BillingClient,
    val stateHolder: DeliveryViewModel,
    val checkoutStepHolder: CheckoutEventTracker,
    val updateCheckoutAlertState: StateListener,
    private val userProfileRepository: UserProfileRepository,
    private val voucherRepository: VoucherSource
) : CheckoutResultHandler {

    var started = false

    suspend fun fetchNorleNorBanner(): NorleNorBannerState {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.GetNorleNorBanner)
        // The step is marked done through also, so it is only logged when loadValvoLix returns
        // without throwing.
        return checkoutStateCreator.loadValvoLix().also {
            checkoutLogger.startPaymentFlowStep(PaymentFlowStep.GetNorleNorBanner)
        }
    }

    suspend fun fetchRemoteCart(): CheckoutResult {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.GetRemoteCart)
        // The result is returned on both branches, so the caller must check for Failure itself.
        val result = remoteCartRepository.setConnected(false)
        when (result) {
            is CheckoutResult.Failure -> checkoutLogger.endPaymentFlowStep(
                PaymentFlowStep.GetRemoteCart,
                result.message
            )
            is CheckoutResult.Success -> checkoutLogger.startPaymentFlowStep(PaymentFlowStep.GetRemoteCart)
        }
        return result
    }


    suspend fun fetchUserProfile(): UserProfile? {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.GetUserProfile)
        // The true argument is passed straight to getProfile. A failed Result is logged and then
        // turned into null by getOrNull.
        return userProfileRepository.getProfile(true)
            .onFailure {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.GetUserProfile, it.message)
            }
            .onSuccess {
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.GetUserProfile)
            }.getOrNull()
    }

    suspend fun fetchVouchers(cart: RemoteCart): List<Voucher> {
        // Measurements are reset first, so each call starts a fresh voucher measurement.
        checkoutLogger.resetMeasurements()
        checkoutLogger.startVouchersLoadMeasurement(VouchersLoadMeasurementStep.FetchVouchers)
        return voucherRepository.getVouchers(cart.id, true).onFailure {
            checkoutLogger.endVouchersLoadMeasurement(
                VouchersLoadMeasurementStep.FetchVouchers,
                it.message
            )
        }.onSuccess {
            checkoutLogger.stopVouchersLoadMeasurement(VouchersLoadMeasurementStep.FetchVouchers)
        }.getOrDefault(emptyList())
            .also {
                // endSession runs after both success and failure, because it follows getOrDefault.
                checkoutLogger.endSession()
            }
    }

    override suspend fun handleCheckoutResult() {
        // coroutineScope suspends until every coroutine that load launches in this scope has
        // finished, so handleCheckoutResult returns only after the whole initial load is done.
        coroutineScope { with(InitialStateLoader(this@CheckoutFlowController)) { load() } }
    }
}
