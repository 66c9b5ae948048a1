// Stand-in for Adyen Checkout v5's ActionComponentCallback (com.adyen.checkout.components.core.ActionComponentCallback;
// Adyen Checkout v5 is not served by any registry): the listener an action component (redirect, 3D Secure) reports
// to. The app only hands it on (in the checkout's payment-sheet events). No payment is made.
package com.adyen.checkout.components.core

interface ActionComponentCallback {
    /** An action (redirect, 3D Secure) finished with details to submit. */
    fun handleAction(actionComponentData: ActionComponentData)

    fun onError(componentError: ComponentError)

    /** A component asks for an Android permission; by default the app does not handle it. */
    fun requestPermission(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {
        permissionCallback.onPermissionRequestNotHandled(requiredPermission)
    }
}
