package actioncomponent

import com.adyen.checkout.components.core.action.Action
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import N7.a_2

/**
 * Results arrive through actions and errors; submitPayment returns Any?, so callers must check its
 * type themselves.
 */
internal interface PaymentSubmitter {
    val actions: MutableSharedFlow<Action>
    val errors: MutableSharedFlow<PaymentResult>

    data class ActionRequiredWrapper(
        val action: Action, val callback: a_2
    )

    suspend fun submitPayment(
        paymentMethod: String,
        billingAddress: String?,
        storePaymentMethod: Boolean,
        sessionId: String,
        snapshot: String,
        returnUrl: String?,
        shopperEmail: BigDecimal,
        uxType: String,
    ): Any?
}
