/*
 * Holds the subscription API service and the remote logger, and runs each request object on
 * Dispatchers.IO so that its blocking network call stays off the caller's thread.
 */
package app.subscriptions

import api.ApiResult
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscriptionRepository(
    internal val service: SubscriptionApi,
    @Suppress("UNUSED_PARAMETER") addressFormConfig: AddressFormConfig,
    internal val flinkLogger: RemoteLogger,
) {
    internal suspend fun fetchSubscriptionDetails(
        subscriptionId: String,
        localeString: String,
        locale: String,
    ) =
        withContext(Dispatchers.IO) {
            // The call object is built and invoked at once inside the IO context. Its arguments
            // follow its own constructor order, not this method's parameter order.
            SubmitAuthenticationResultCall(locale, this@SubscriptionRepository, subscriptionId, localeString)()
        }

    /**
     * SubscribeFlow is itself a suspend function of CoroutineScope, so it can be passed directly
     * as withContext's block and runs on the IO dispatcher.
     */
    internal suspend fun subscribe(
        subscriptionId: String,
        orderId: String,
        planId: String,
        priceId: String,
        paymentMethodId: String,
        address: SubscriptionAddressData,
        couponCode: String?,
        autoRenewMembership: kotlin.Boolean,
    ): ApiResult<String> =
        withContext(
            Dispatchers.IO,
            SubscribeFlow(
                planId,
                priceId,
                paymentMethodId,
                address,
                couponCode,
                autoRenewMembership,
                this,
                subscriptionId,
                orderId,
            ),
        )
}
