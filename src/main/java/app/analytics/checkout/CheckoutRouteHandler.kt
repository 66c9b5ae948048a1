package app.analytics.checkout

import app.compose.content.CaseInvoker1Arg
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.checkout.CheckoutActivity
import com.melvotec.consumer.commonsui.base.Route

internal class CheckoutRouteHandler(
    private val activity: CheckoutActivity
) {
    suspend fun handle(event: ConsumableEvent<Route>) {
        when (val route = event.consume()) {
            null -> {}
            is Route.ForCheckoutResult -> {
                // The flag is set before the launch, so it is already in place when the launched
                // screen returns.
                activity.skipStartEvent = true
                activity.checkoutResultLauncher.launch(route.toIntent(activity))
            }

            is Route.Finishing -> {
                route.navigate(activity, CaseInvoker1Arg(0))
                // The activity finishes after navigate, so the next screen is started from this
                // activity while it still exists.
                activity.finish()
            }

            is Route.ForAdyenResult -> {
                activity.adyenResultLauncher.launch(route.toIntent(activity))
            }

            is Route.ValvoLix -> activity.valvoLixLauncher.launch(route.toIntent(activity))

            // Back opens no screen: the checkout closes (README: its callers pop or finish); a refreshed cart left
            // empty closes it too, back to the cart it was opened from.
            Route.Back, Route.EmptyCart -> activity.finish()

            else -> {
                route.navigate(activity, CaseInvoker1Arg(0))
            }
        }
    }
}
