/*
 * Builds the dependency container for the Payments integration: the parent gets an integration
 * controller from the integration and identifiers, and a view manager holding the optional,
 * possibly null, payment view. Its assets controller is built from this same container, so the
 * wrapper, init script and message bridge managers it fetches all come from here.
 */
package com.selviren.mobile.sdk.core.payments.di

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.natives.view.ViewManagerImpl
import com.selviren.mobile.sdk.core.payments.assets.PaymentsAssetsControllerImpl

/**
 * Implementation of [PaymentsDependencyContainer].
 */
internal class PaymentsDependencyContainerImpl(
    integration: Integration.Payments,
    identifiers: IntegrationIdentifiers,
    paymentsView: KlarnaPaymentView?
) : DependencyContainerImpl(
    integrationController = IntegrationControllerImpl(integration, identifiers),
    viewManager = ViewManagerImpl(paymentsView = paymentsView)
), PaymentsDependencyContainer {

    override val assetsController: PaymentsAssetsControllerImpl =
        PaymentsAssetsControllerImpl(this)

}
