package checkout.flow

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.BillingClient
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter

class AmountUpdaterImpl(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val checkoutLogger: CheckoutMeasurementListener,
) : TotalAmountHandler {
    /**
     * Any failure from isEligible is thrown here, before the flow is built, so state is not
     * touched.
     */
    override suspend fun updateTotal(
        amount: BigDecimal,
    ) = coroutineScope {
        val checkoutState =
            checkoutStateCreator.createCheckoutState(
                remoteCart = remoteCartRepository.isEligible().getOrThrow(),
                topupAmound = amount,
            )
        // Captured once at call start and written back after every Content update, so that
        // selection survives changes made during collection.
        val selectedTokenId = stateHolder.state.value.paymentMethodData.selectedTokenId
        checkoutState
            .filter { deliveryOptionsState ->
                checkoutLogger.setTopupSelectionFlag(true)
                deliveryOptionsState !is DeliveryOptionsState.Loading
            }.collect {
                when (it) {
                    is DeliveryOptionsState.Content -> {
                        stateHolder.send(
                            DeliveryViewResult.UpdateFullReservedAmountState(it.getTopupService()),
                        )
                        stateHolder.send(CheckoutUpdate.UpdateDeliveryState(it))
                        // Read after the delivery update is sent, then sent back out so navigation
                        // is refreshed with it.
                        val activePaymentNavigation =
                            stateHolder.state.value.mainScreenState.activePaymentNavigation
                        stateHolder.send(CheckoutUpdate.UpdateNavigation(activePaymentNavigation))
                        checkoutLogger.setTopupSelectionFlag(false)
                    }

                    is ErrorDeliveryOptionsState -> {
                        checkoutLogger.cancelTop()
                        if (it.isNetworkException) {
                            updateCheckoutAlertState.onInternetError(id = R.string.no_connection_checkout)
                        } else {
                            addLogV2(
                                errorType = "checkout",
                                message = "api error: ${it.errorCode}",
                            )
                            updateCheckoutAlertState.onApiError()
                        }
                        // Error states skip the payment-data update below; collection goes on with
                        // later emissions.
                        return@collect
                    }
                }

                // Read again here rather than reusing a snapshot taken before the sends above.
                val state = stateHolder.state.value
                val cashback = state.cashbackBalance
                val newPayment =
                    state.paymentMethodData.copy(
                        cashbackBalance = cashback,
                        selectedTokenId = selectedTokenId,
                        showOnlyWalletBalance = false,
                    )

                // originalCashbackBalance gets the same current cashback value.
                stateHolder.update(
                    state.copy(paymentMethodData = newPayment, originalCashbackBalance = cashback),
                )
            }
    }
}
