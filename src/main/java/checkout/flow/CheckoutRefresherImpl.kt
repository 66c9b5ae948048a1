/*
 * Refreshes checkout data by replanning the order, refetching the remote cart and the user
 * profile, then writing promo text, delivery-fee info and the promo code into the view model. A
 * plan error or a missing cart ends the refresh with an alert, a tracked popup and the spinner
 * cleared. Profile failure does not stop the refresh.
 */
package checkout.flow

import app.billing.OrderPlanner
import app.cart.remote.CartLookupResult
import app.cart.remote.BillingClient
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi

internal class CheckoutRefresherImpl(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val orderPlanner: OrderPlanner,
    private val userProfileRepository: UserProfileRepository,
) : CheckoutAction2 {
    /**
     * Early exits use return@refresh, which leaves only the lambda passed to run.
     */
    override suspend fun execute() = run refresh@{
        stateHolder.sendLoadingEvent(true)
        // Only LookupError aborts here. Every other plan result falls through to the cart fetch.
        when (orderPlanner.plan()) {
            is CartLookupResult.LookupError -> {
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                checkoutEvents.trackPopup(CheckoutError.UpdateDeliveryInfo)
                stateHolder.sendLoadingEvent(false)
                return@refresh
            }
            else -> {}
        }

        // The elvis run block handles a null cart and exits the whole refresh through the label.
        val remoteCart = remoteCartRepository.isEligible(true) ?: run {
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(CheckoutError.GetRemoteCart)
            stateHolder.sendLoadingEvent(false)
            return@refresh
        }

        val user = userProfileRepository.getProfile(true)
        // A failed profile lookup becomes a null profile, which is still passed on below instead
        // of aborting.
        val profile = user.getOrNull()

        // The promo text depends on both the profile and the cart's note, so it is computed after
        // both are fetched.
        val promoUiState =
            checkoutStateCreator.updateDeliveryAddress(profile, remoteCart.note)
        stateHolder.promoTextState.value = promoUiState

        stateHolder.deliveryFeeInfoState.value = checkoutStateCreator.loadHub()

        // The cart note is also stored as the promo code, matching the value used for the promo
        // text above.
        stateHolder.promoCodeState.value = remoteCart.note

        stateHolder.sendLoadingEvent(false)
    }
}
