/*
 * Implements the internal express-checkout callback, holding the button callback, dependency
 * container and context through WeakReferenceDelegate so each getter is nullable. Both callback
 * methods go straight to unsupported(), so no error or authorization response reaches the held
 * button callback.
 */
package com.selviren.mobile.sdk.core.expresscheckout

import android.content.Context
import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutButtonAuthorizationResponse
import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutButtonCallback
import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutError
import com.selviren.mobile.sdk.core.expresscheckout.di.ExpressCheckoutDependencyContainer
import com.selviren.mobile.sdk.core.natives.delegates.ExpressCheckoutResponseDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * A stub controller that acts as the [ExpressCheckoutResponseDelegate.InternalKlarnaExpressCheckoutCallback].
 *
 */
internal class ExpressCheckoutController(
    callback: KlarnaExpressCheckoutButtonCallback?,
    dependencyContainer: ExpressCheckoutDependencyContainer?,
    context: Context?
) : ExpressCheckoutResponseDelegate.InternalKlarnaExpressCheckoutCallback {

    /**
     * Declared var, unlike the other two references, so the button callback can be replaced after
     * construction.
     */
    internal var callback: KlarnaExpressCheckoutButtonCallback? by WeakReferenceDelegate(callback)

    val dependencyContainer: ExpressCheckoutDependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    val context: Context? by WeakReferenceDelegate(context)

    /**
     * unsupported() returns Nothing, so this override never returns normally.
     */
    override fun onError(error: KlarnaExpressCheckoutError) {
        unsupported()
    }

    override fun onAuthorizationResponse(response: KlarnaExpressCheckoutButtonAuthorizationResponse) {
        // Goes through the same path as onError, so it also never returns normally.
        unsupported()
    }

    /**
     * Reads [dependencyContainer] and always throws [NullPointerException].
     */
    private fun unsupported(): Nothing {
        dependencyContainer
        throw NullPointerException()
    }
}
