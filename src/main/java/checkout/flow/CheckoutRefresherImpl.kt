package checkout.flow

import Vt.M_2
import app.billing.OrderPlanner
import app.cart.remote.CartLookupResult
import app.cart.remote.RemoteCartRepository
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi

/**
 * Refreshes the cart, profile, promo text, fee info and promo code after delivery details change.
 */
internal class CheckoutRefresherImpl(
    private val checkoutStateCreator: CheckoutStepsApi,
    private val remoteCartRepository: RemoteCartRepository,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: UpdateCheckoutAlertState,
    private val orderPlanner: OrderPlanner,
    private val userProfileRepository: UserProfileRepository,
) : CheckoutRefresher {
    /**
     * Early exits use return@d, which leaves only the lambda passed to M_2.d.
     */
    override suspend fun execute() = M_2.d {
        stateHolder.sendLoadingEvent(true)
        // Only a LookupError stops the refresh. Any other result continues.
        when (orderPlanner.plan()) {
            is CartLookupResult.LookupError -> {
                updateCheckoutAlertState.update(CheckoutFailure.GeneralError)
                checkoutEvents.trackPopup(CheckoutError.UpdateDeliveryInfo)
                stateHolder.sendLoadingEvent(false)
                return@d
            }
            else -> {}
        }

        val remoteCart = remoteCartRepository.isEligible(forceRefresh = true) ?: run {
            updateCheckoutAlertState.update(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(CheckoutError.GetRemoteCart)
            stateHolder.sendLoadingEvent(false)
            return@d
        }

        val user = userProfileRepository.getUserProfile(true)
        // A failed profile load gives null here and the refresh still goes on.
        val profile = user.getOrNull()

        val promoUiState =
            checkoutStateCreator.updateDeliveryAddress(profile, note = remoteCart.note)
        stateHolder.promoTextState.value = promoUiState

        stateHolder.deliveryFeeInfoState.value = checkoutStateCreator.loadHub()

        // The cart note feeds both the promo text and the promo code state.
        val applied = remoteCart.note
        stateHolder.promoCodeState.value = applied

        stateHolder.sendLoadingEvent(false)
    }
}
