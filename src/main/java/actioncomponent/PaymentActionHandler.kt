/*
 * Submits subscription payments and relays any follow-up action. submitPayment builds a
 * stored-payment request, loads the billing address and calls the subscription endpoint. When the
 * response holds an action, it is emitted on actions with the redirect source as its callback.
 * From construction, the source's actionFlow is collected, and each item goes to submitActionData,
 * which posts the details to the backend. Outcomes of both paths, successes included, are emitted
 * on errors.
 */
package actioncomponent

import address3.AddressRepository
import api.ApiResult
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import session.id.SessionIdSource
import org.json.JSONObject
import app.subscriptions.SubscriptionRepository
import app.subscriptions.SubscriptionAddressData
import java.math.BigDecimal

internal class PaymentActionHandler(
    private val adyenRedirectHelper: ActionRedirectSource,
    private val paymentRepository: SubscriptionRepository,
    private val paymentRequestBuilder: PaymentRequestBuilder,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val getLocale: SessionIdSource,
    config: AddressFormConfig,
) : PaymentSubmitter {

    /**
     * Carries every outcome of both submission paths, success included; with no replay, results
     * emitted while nobody collects are lost.
     */
    override val errors: MutableSharedFlow<PaymentResult> = MutableSharedFlow()
    override val actions: MutableSharedFlow<PaymentSubmitter.ActionRequiredWrapper> = MutableSharedFlow()

    init {
        // Details produced by the redirect component are forwarded to the backend
        CoroutineScope(Dispatchers.IO).launch {
            // collect processes items one at a time, so a second details object waits until the
            // previous submission has finished.
            adyenRedirectHelper.actionFlow.collect { submitActionData(it) }
        }
    }

    suspend fun submitActionData(data: ActionComponentData) {
        val serializedData = ActionComponentData.SERIALIZER.serialize(data)
        val hub = hubRepository.setEnabled(false).getOrNull()
        val reference = hub?.slug ?: ""
        val locale = getLocale.getSessionId()

        // Only the result type is inspected: Error and Exception map to distinct message keys, and
        // Success becomes PaymentResult.Success with no payload.
        when (paymentRepository.fetchSubscriptionDetails(reference, locale, serializedData.toString())) {
            is ApiResult.Error -> emitError(PaymentResult.ErrorMessage("api-error"))
            is ApiResult.Exception -> emitError(PaymentResult.ErrorMessage("api-exception"))
            is ApiResult.Success -> emitError(PaymentResult.Success(null))
        }
    }

    /**
     * Used for success results as well as failures.
     */
    suspend fun emitError(error: PaymentResult) {
        errors.emit(error)
    }

    override suspend fun submitPayment(
        emailAddress: String,
        reference: String?,
        isNewCard: Boolean,
        countryCode: String,
        paymentMethodType: String,
        vendorName: String?,
        totalPriceRemaining: BigDecimal,
        currencyCode: String,
    ) {
        val hub = hubRepository.setEnabled(false).getOrNull()

        val subscriptionRequest = paymentRequestBuilder
            .buildStoredPaymentRequest(
                countryCode,
                paymentMethodType,
                vendorName,
                paymentMethodType == "scheme",
                totalPriceRemaining,
                currencyCode,
            )

        val address = addressRepository.loadAddresses()
        // Without a stored address no subscription request is sent, and the caller learns of it
        // only through errors.
        if (address == null) {
            emitError(PaymentResult.ErrorMessage("billing-address-not-found"))
            return
        }

        val hubId = hub?.slug ?: ""
        val locale = getLocale.getSessionId()

        when (
            val response = paymentRepository.subscribe(
                hubId,
                locale,
                emailAddress,
                subscriptionRequest.toString(),
                hub?.countryCode ?: "",
                SubscriptionAddressData(
                    address.city,
                    address.buildingNumber,
                    address.postCode,
                    address.streetAddress,
                    address.countryCode,
                ),
                reference,
                isNewCard,
            )
        ) {
            is ApiResult.Error -> {
                val error = response.error
                // A 409 is split by its message: PROCESSING_PAYMENT counts as success,
                // SUBSCRIPTION_ALREADY_EXISTS keeps its own key, and any other error, 409 or not,
                // becomes api-exception.
                if (error.code == "409" && error.message == "PROCESSING_PAYMENT") {
                    emitError(PaymentResult.Success(null))
                } else if (error.code == "409" && error.message == "SUBSCRIPTION_ALREADY_EXISTS") {
                    emitError(PaymentResult.ErrorMessage("SUBSCRIPTION_ALREADY_EXISTS"))
                } else {
                    emitError(PaymentResult.ErrorMessage("api-exception"))
                }
            }
            is ApiResult.Exception -> emitError(PaymentResult.ErrorMessage("api-exception"))
            is ApiResult.Success -> {
                // An empty body means no further step is needed, so the payment is reported as
                // done.
                if (response.value.isEmpty()) {
                    emitError(PaymentResult.Success(null))
                } else {
                    // A non-empty body is parsed as an Action JSON object. Because the redirect
                    // helper goes along as the callback, details the component produces later come
                    // back through actionFlow into submitActionData.
                    val action = Action.SERIALIZER.deserialize(JSONObject(response.value))
                    actions.emit(
                        PaymentSubmitter.ActionRequiredWrapper(
                            action = action,
                            callback = adyenRedirectHelper,
                        )
                    )
                }
            }
        }
    }
}
