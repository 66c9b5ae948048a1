/*
 * Connects the payment drop-in's two callbacks, payment submission and additional action details,
 * to the subscription backend. Each callback starts a coroutine with launch, gets the hub from
 * setEnabled(false), calls SubscriptionRepository and turns the ApiResult into a
 * DropInServiceResult handed to sendResult. onSubmit also adds a brand to the serialized payment
 * data, requires a saved billing address and forwards PaymentLauncher's resultCode, paymentData
 * and inProgress. Only a successful subscribe response with a non-empty body becomes an Action for
 * the drop-in to run next; every other outcome becomes an Error carrying a code string.
 */
package com.melvotec.consumer.library.paymentsubscriptions

import actioncomponent.AnalyticsTracker
import actioncomponent.PaymentLauncher
import actioncomponent.PaymentRequestBuilder
import address3.AddressRepository
import api.ApiResult
import app.hub.repository.HubClient
import app.subscriptions.SubscriptionAddressData
import app.subscriptions.SubscriptionRepository
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.dropin.DropInServiceResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.adyen.checkout.components.core.PaymentComponentState
import session.id.SessionIdSource

internal class SubscriptionsDropInService(

) : AnalyticsTracker() {

    /**
     * These lateinit fields must be injected before either callback runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    public lateinit var subscriptionsApiClient: SubscriptionRepository

    @Inject
    public lateinit var paymentHelper: PaymentLauncher

    @Inject
    public lateinit var enhancePaymentData: PaymentRequestBuilder

    @Inject
    public lateinit var hubRepository: HubClient

    @Inject
    public lateinit var addressRepository: AddressRepository

    /**
     * Only its getSessionId() is used, as the second argument of both backend calls.
     */
    @Inject
    public lateinit var getLocale: SessionIdSource

    /**
     * Runs after the drop-in finishes an action such as a redirect or 3DS challenge, and posts the
     * serialized details to fetchSubscriptionDetails.
     */
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        launch {
            val jsonData = ActionComponentData.SERIALIZER.serialize(actionComponentData)
            // When getOrNull() yields null the slug below falls back to an empty string rather
            // than aborting.
            val hub = hubRepository.setEnabled(enabled = false).getOrNull()

            val paymentComponentData = subscriptionsApiClient.fetchSubscriptionDetails(
                hub?.slug ?: "",
                getLocale.getSessionId(),
                jsonData.toString(),
            )
            // Error and Exception produce distinct codes, "api-error" and "api-exception".
            val response = when (paymentComponentData) {
                is ApiResult.Error -> {
                    DropInServiceResult.Error("api-error")
                }

                is ApiResult.Exception -> {
                    DropInServiceResult.Error("api-exception")
                }

                is ApiResult.Success -> {
                    DropInServiceResult.Error("")
                }
            }
            sendResult(response)
        }
    }

    override fun onSubmit(state: PaymentComponentState) {
        launch {
            val hub = hubRepository.setEnabled(false).getOrNull()
            val paymentMethodData = PaymentComponentData.SERIALIZER.serialize(state.data)
            // is3DS2 = true is passed on every submission, and the enriched JSON is what gets sent
            // as a string.
            val enhancedPaymentMethodData = enhancePaymentData.addBrandToPaymentMethod(
                paymentMethodData,
                state,
                is3DS2 = true
            )
            val billingAddress = addressRepository.loadAddresses()
            // Without an address no subscribe request is made; sendResult reports the error and
            // return@launch ends the coroutine.
            if (billingAddress == null) {
                sendResult(DropInServiceResult.Error("billing-address-not-found"))
                return@launch
            }

            // Country code falls back to an empty string when no hub was obtained, like the slug.
            val paymentComponentData = subscriptionsApiClient.subscribe(
                hub?.slug ?: "",
                getLocale.getSessionId(),
                paymentHelper.resultCode ?: "",
                enhancedPaymentMethodData.toString(),
                hub?.countryCode ?: "",
                SubscriptionAddressData(
                    billingAddress.city,
                    billingAddress.buildingNumber,
                    billingAddress.postCode,
                    billingAddress.streetAddress,
                    billingAddress.countryCode,
                ),
                paymentHelper.paymentData,
                paymentHelper.inProgress,
            )
            // For example, Error code "409" with message "SUBSCRIPTION_ALREADY_EXISTS" passes that
            // message through, while a 409 with any other message, or any other code, maps to
            // "api-exception".
            val action = when (val result = paymentComponentData) {
                is ApiResult.Error -> {
                    result.error.let {
                        // A conflict for a payment that is still processing is not reported as an error
                        when {
                            it.code == "409" && it.message == "PROCESSING_PAYMENT" -> DropInServiceResult.Error("")
                            it.code == "409" && it.message == "SUBSCRIPTION_ALREADY_EXISTS" -> DropInServiceResult.Error("SUBSCRIPTION_ALREADY_EXISTS")
                            else -> DropInServiceResult.Error("api-exception")
                        }
                    }
                }
                is ApiResult.Exception -> {
                    DropInServiceResult.Error("api-exception")
                }
                is ApiResult.Success -> {
                    with(result.value) {
                        // An empty success body means no further action is needed.
                        if (isEmpty()) {
                            DropInServiceResult.Error("")
                        } else {
                            // The body is parsed as JSON and deserialized into a drop-in Action,
                            // such as a redirect or 3DS2 challenge.
                            val actionJSON = JSONObject(result.value)
                            val action = Action.SERIALIZER.deserialize(actionJSON)
                            DropInServiceResult.Action(action)
                        }
                    }
                }
            }
            // Exactly one result is sent for every path that reaches the backend call.
            sendResult(action)
        }
    }
}
