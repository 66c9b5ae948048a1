/*
 * Runs the phone-number check for the cart: a successful true result navigates to the cart screen,
 * false starts loading, and a failed check is reported as an error.
 */
package app.cart.di

import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.CartViewModel
import java.net.SocketTimeoutException

class PhoneVerificationCheck(private val cartViewModel: CartViewModel) {

    suspend operator fun invoke() {
        // Fetch the verification result
        val result = cartViewModel.getPhoneNumberValidator().invokeInverted()

        // On failure, only a SocketTimeoutException is flagged as a server error; any other
        // exception is reported with isServerError false.
        result.onSuccess { verified ->
            if (verified) {
                //If phone verification is true then navigate to the target route
                cartViewModel.navigateTo(Route.RouteFragmentTarget(Screen.Cart.instance))
            } else {
                cartViewModel.startLoading()
            }
        }.onFailure { error ->
            //error report
            cartViewModel.reportError(
                errorType = "phone_number_verification_check",
                message = error.message,
                isServerError = error is SocketTimeoutException
            )
        }
    }
}
