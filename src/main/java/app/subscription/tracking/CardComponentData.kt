package app.subscription.tracking

import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action
import callback.Callback2
import card.CardConfiguration
import card.CardResult
import java.math.BigDecimal

/**
 * storedPaymentMethod may be null; outcomes return through callback, and follow-up actions arrive
 * on componentActionFlow.
 */
data class CardComponentData(
    val amount: BigDecimal,
    val buttonText: String,
    val cardPaymentMethod: PaymentMethod,
    val storedPaymentMethod: StoredPaymentMethod?,
    val cardConfiguration: CardConfiguration,
    val callback: Callback2<CardResult>,
    val componentActionFlow: Flow<Action>,
)
