/*
 * Sends payment state and action details to the subscription repository and turns each reply into
 * a PaymentResult or a follow-up Action. handleState runs the first step: it serializes the state,
 * adds the brand, loads the billing address and subscribes. A non-empty reply is read as an Action
 * and emitted on actions. handleAction sends serialized action details to
 * fetchSubscriptionDetails. Successes also travel on the errors flow, so callers must collect both
 * flows.
 */
package actioncomponent

import address3.AddressRepository
import api.ApiResult
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import app.subscriptions.SubscriptionAddressData
import app.subscriptions.SubscriptionRepository
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentState
import org.json.JSONObject
import session.id.SessionIdSource

internal class DefaultActionComponent<T : PaymentComponentState>(
    private val paymentRepository: SubscriptionRepository,
    private val paymentRequestBuilder: PaymentRequestBuilder,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val getLocale: SessionIdSource,
    private val paymentHelper: PaymentLauncher,
    addressFormConfig: AddressFormConfig
) : ActionComponent<T> {
    /**
     * With no replay or buffer, emit waits until every current collector takes the value, and a
     * value emitted with no collector is dropped, so collectors must subscribe before any work
     * starts.
     */
    private val errorFlow = MutableSharedFlow<PaymentResult>()
    private val actionFlow = MutableSharedFlow<Action>()
    /**
     * Every launch runs on the IO dispatcher, and this scope is never cancelled here, so launched
     * work outlives the caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onStateChanged(state: T) {}

    override val actions: Flow<Action> get() = actionFlow
    override val errors: MutableSharedFlow<PaymentResult> get() = errorFlow

    /**
     * Serializes the action details and sends them to the repository; any reply that is not an
     * error ends the flow with Success(null) and never yields a further action.
     */
    override fun handleAction(actionComponentData: ActionComponentData) {
        scope.launch {
            val jsonObject = ActionComponentData.SERIALIZER.serialize(actionComponentData)
            // A null hub falls back to an empty slug here and an empty country code in
            // handleState.
            val hub = hubRepository.setEnabled(false).getOrNull()
            when (val result = paymentRepository.fetchSubscriptionDetails(
                hub?.slug ?: "",
                getLocale.getSessionId(),
                jsonObject.toString()
            )) {
                is ApiResult.Error -> errorFlow.emit(PaymentResult.ErrorMessage("api-error"))
                is ApiResult.Exception -> errorFlow.emit(PaymentResult.ErrorMessage("api-exception"))
                is ApiResult.Success -> errorFlow.emit(PaymentResult.Success(null))
            }
        }
    }

    /**
     * Forwards library errors unchanged as AdyenError so they share one result stream with API
     * outcomes.
     */
    override fun onError(componentError: ComponentError) {
        scope.launch {
            errorFlow.emit(
                PaymentResult.AdyenError(componentError)
            )
        }
    }

    /**
     * Runs the first step: state data, enriched with the brand, is submitted with the billing
     * address and the result code, payment data and progress flag held by paymentHelper.
     */
    override fun handleState(state: T) {
        scope.launch {
            val hub = hubRepository.setEnabled(false).getOrNull()
            val componentMethod = PaymentComponentData.SERIALIZER.serialize(state.data)
            val detailsJson = paymentRequestBuilder.addBrandToPaymentMethod(componentMethod, state, false)

            val billingAddress = addressRepository.loadAddresses()

            // No API call is made without an address; the caller only receives
            // billing-address-not-found.
            if (billingAddress == null) {
                errorFlow.emit(PaymentResult.ErrorMessage("billing-address-not-found"))
                return@launch
            }

            // A missing result code is sent as an empty string rather than left out.
            when (val result = paymentRepository.subscribe(
                hub?.slug ?: "",
                getLocale.getSessionId(),
                paymentHelper.resultCode ?: "",
                detailsJson.toString(),
                hub?.countryCode ?: "",
                SubscriptionAddressData(
                    billingAddress.city,
                    billingAddress.buildingNumber,
                    billingAddress.postCode,
                    billingAddress.streetAddress,
                    billingAddress.countryCode
                ),
                paymentHelper.paymentData,
                paymentHelper.inProgress
            )) {
                is ApiResult.Error -> {
                    // A payment that is already being processed is reported as success
                    if (result.error.code == "409" && result.error.message == "PROCESSING_PAYMENT") {
                        // A 409 with PROCESSING_PAYMENT counts as success, so retrying an
                        // in-flight payment does not surface an error.
                        errorFlow.emit(PaymentResult.Success(null))
                    } else if (result.error.code == "409" && result.error.message == "SUBSCRIPTION_ALREADY_EXISTS") {
                        errorFlow.emit(PaymentResult.ErrorMessage("SUBSCRIPTION_ALREADY_EXISTS"))
                    } else {
                        // Every other API error, including other 409 messages, maps to the same
                        // api-exception key as a thrown exception.
                        errorFlow.emit(PaymentResult.ErrorMessage("api-exception"))
                    }
                }
                is ApiResult.Exception -> errorFlow.emit(PaymentResult.ErrorMessage("api-exception"))
                is ApiResult.Success -> {
                    // An empty body means no further action is required
                    if (result.value.isEmpty()) {
                        errorFlow.emit(PaymentResult.Success(null))
                    } else {
                        // A non-empty body must be a JSON object describing an Action; a body that
                        // fails to parse throws inside the coroutine and emits nothing.
                        val action = Action.SERIALIZER.deserialize(JSONObject(result.value))
                        actionFlow.emit(action)
                    }
                }
            }
        }
    }

}
