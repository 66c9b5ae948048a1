// Stand-in for Adyen Checkout v5's ComponentCallback (com.adyen.checkout.components.core.ComponentCallback; Adyen
// Checkout v5 is not served by any registry): the listener a payment component reports its state of type T to.
// The app only hands it on (in the checkout's payment-sheet events). No payment is made.
package com.adyen.checkout.components.core

interface ComponentCallback<T : PaymentComponentState> {
    fun onStateChanged(state: T)

    /** The shopper submitted the component: its state carries the payment data. */
    fun handleState(state: T)

    fun handleAction(actionComponentData: ActionComponentData)

    fun onError(componentError: ComponentError)

    /** A component asks for an Android permission; by default the app does not handle it. */
    fun requestPermission(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }
}
