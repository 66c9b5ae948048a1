// Stand-in for Adyen Checkout v5's PermissionHandlerCallback (com.adyen.checkout.components.core.PermissionHandlerCallback;
// Adyen Checkout v5 is not served by any registry): how the app answers a component's request for an Android
// permission. No payment is made.
package com.adyen.checkout.components.core

interface PermissionHandlerCallback {
    fun onPermissionRequest(requiredPermission: String)

    fun onPermissionRequestNotHandled(requiredPermission: String)
}
