/*
 * Wraps the payment's card callback so that Adyen's card component, built only through create,
 * reports to it and also signals its outcomes on a buffered flow. Each new state goes to the
 * callback first and is then announced as PaymentComponentResult. An error is announced as
 * PaymentComponentError. Every other callback method goes straight to the wrapped callback through
 * delegation.
 */
package app.card.input

import androidx.fragment.app.Fragment
import app.checkout.delivery.PaymentParams
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The card form of a sheet: Adyen's card component for the card payment method, whose submitted
 * card goes to the payment's callback and is reported on [componentActions].
 */
internal class CardInput private constructor(
    private val callback: ComponentCallback<CardComponentState>,
) : ComponentCallback<CardComponentState> by callback {
    /**
     * trySend drops a signal when the buffer is full instead of suspending the component's
     * callback.
     */
    private val actions = Channel<ComponentAction>(Channel.BUFFERED)
    val componentActions: Flow<ComponentAction> = actions.receiveAsFlow()
    /**
     * Set inside create before the instance is returned, so reading it on an instance from create
     * never hits the uninitialized lateinit error.
     */
    lateinit var cardComponent: CardComponent
        private set

    override fun handleState(state: CardComponentState) {
        callback.handleState(state)
        actions.trySend(ComponentAction.PaymentComponentResult)
    }

    override fun onError(componentError: ComponentError) {
        actions.trySend(ComponentAction.PaymentComponentError)
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun create(
            fragment: Fragment,
            cardPaymentMethod: PaymentMethod,
            paymentParams: PaymentParams,
            cardConfiguration: CardConfiguration,
            callback: ComponentCallback<CardComponentState>,
        ) = CardInput(callback).also {
            // Passing the wrapper itself rather than callback routes the component's states and
            // errors through the overrides above.
            it.cardComponent = CardComponent.PROVIDER.get(fragment, cardPaymentMethod, cardConfiguration, it)
        }
    }
}
