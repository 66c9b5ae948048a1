/*
 * Tracks a state for each payments action, all starting at IDLE, and holds the dependency
 * container only through a weak reference delegate.
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.payments.di.PaymentsDependencyContainer
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class PaymentsActionStateManager(dependencyContainer: PaymentsDependencyContainer) {
    private val containerDelegate = WeakReferenceDelegate(dependencyContainer)
    internal val dependencyContainer: DependencyContainer? by containerDelegate
    private val actionStates = mutableMapOf<PaymentsActions, PaymentsActionState>()

    init {
        // Seeding every enum value up front means a lookup for any action finds a state rather
        // than null.
        PaymentsActions.values().forEach { action ->
            actionStates[action] = PaymentsActionState.IDLE
        }
    }

}
