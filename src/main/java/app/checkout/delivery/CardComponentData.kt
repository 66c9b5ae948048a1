package app.checkout.delivery

import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.ComponentCallback
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration

/**
 * Data class holding what the card payment component needs.
 *
 * @param buttonText label / text on button.
 * @param cardPaymentMethod the card payment method.
 * @param paymentParams payment parameters.
 * @param cardConfiguration configuration of the card component.
 * @param callback callback of the card component.
 * @param componentActionFlow flow of actions for the component.
 */
internal data class CardComponentData(
    val buttonText: String,
    val cardPaymentMethod: PaymentMethod,
    val paymentParams: PaymentParams,
    val cardConfiguration: CardConfiguration,
    val callback: ComponentCallback<CardComponentState>,
    val componentActionFlow: Flow<ConsumableEvent<Action>>,
)
