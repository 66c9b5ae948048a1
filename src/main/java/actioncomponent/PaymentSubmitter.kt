/*
 * Describes submitting a payment as a suspend call whose outcome is published on two shared flows
 * instead of returned: further steps on actions, results on errors.
 */
package actioncomponent

import com.adyen.checkout.components.core.action.Action
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import com.adyen.checkout.components.core.ActionComponentCallback

/**
 * Results arrive through actions and errors.
 */
interface PaymentSubmitter {
    val actions: MutableSharedFlow<ActionRequiredWrapper>
    val errors: MutableSharedFlow<PaymentResult>

    /**
     * Pairs each required action with the callback that must receive its result.
     */
    data class ActionRequiredWrapper(
        val action: Action, val callback: ActionComponentCallback
    )

    /**
     * Returns no value; callers must already be collecting both flows.
     */
    suspend fun submitPayment(
        emailAddress: String,
        reference: String?,
        isNewCard: Boolean,
        countryCode: String,
        paymentMethodType: String,
        vendorName: String?,
        totalPriceRemaining: BigDecimal,
        currencyCode: String,
    )
}
