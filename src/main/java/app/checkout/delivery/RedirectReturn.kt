/*
 * Carries the redirect configuration and action callback, with the action type
 * RecoverRedirectReturn.
 */
package app.checkout.delivery

import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback
import com.adyen.checkout.redirect.RedirectConfiguration

internal data class RedirectReturn(
    val redirectConfiguration: RedirectConfiguration,
    val callback: ActionCallback
): PaymentAction("RecoverRedirectReturn")
