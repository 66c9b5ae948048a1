package app.checkout.delivery

import app.checkout.callback.ActionCallback
import app.checkout.redirect.RedirectConfiguration

/**
 * The redirect half of PaymentActionRequired, with no confirmationData.
 */
data class Redirect(
    val redirectConfiguration: RedirectConfiguration,
    val callback: ActionCallback
): PaymentAction("RecoverRedirectReturn")
