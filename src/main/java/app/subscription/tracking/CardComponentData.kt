/*
 * Bundles what a card payment component needs: the amount, button text, card payment method, an
 * optional stored method, configuration, a state callback and an action flow.
 */
package app.subscription.tracking

import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import java.math.BigDecimal

/**
 * ActionObserver collects componentActionFlow and hands each action to the dialog's card
 * component.
 */
data class CardComponentData(
    val amount: BigDecimal,
    val buttonText: String,
    val cardPaymentMethod: PaymentMethod,
    val storedPaymentMethod: StoredPaymentMethod?,
    val cardConfiguration: CardConfiguration,
    val callback: ComponentCallback<CardComponentState>,
    val componentActionFlow: Flow<Action>,
)
