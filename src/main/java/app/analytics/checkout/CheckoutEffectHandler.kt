/*
 * Turns each one-shot payment action from the checkout state into the matching Adyen drop-in,
 * component or dialog on the host activity. The component branches share one order: build the
 * component, store it in one of the activity's handler slots (secondaryIntentHandler,
 * paymentResultHandler or adyenIntentHandler), report the active component type to the view model,
 * then start it. The return branches rebuild a component, hand it the intent or activity result
 * the activity stashed while waiting, then clear that stash.
 */
package app.analytics.checkout

import androidx.core.os.bundleOf
import app.cardui.CardComponentDialog
import app.compose.content.ConsumableEvent
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.GooglePayReturn
import app.checkout.delivery.PaymentAction
import app.checkout.delivery.RedirectReturn
import app.checkout.delivery.ThreeDS2Return
import app.delivery4.CardPaymentDialogFragment
import app.payment.collectFlow
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.instant.InstantPaymentComponent
import com.adyen.checkout.paybybank.PayByBankComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.melvotec.consumer.checkout.CheckoutActivity
import com.melvotec.consumer.checkout.UnsupportedActionException
import com.melvotec.consumer.checkout.adyen.AdyenDropInService
import com.melvotec.consumer.checkout.state.ActivePaymentComponentType
import java.util.Locale
import org.json.JSONObject

/**
 * Holds only the activity, and every branch reads or writes state on it, so an instance is tied to
 * that one activity.
 */
internal class CheckoutEffectHandler(
    private val activity: CheckoutActivity
) {
    suspend fun handle(event: ConsumableEvent<PaymentAction>) {
        // A null from consume() returns at once, so nothing below runs for an event that yields no
        // action.
        when (val action = event.consume() ?: return) {
            is PaymentAction.ShowAdyenDropIn -> {
                // Locale, environment and the client key from the card configuration build the
                // drop-in setup; paymentParams travel in the extra bundle under the key
                // "paymentParams" so AdyenDropInService receives them.
                val dropInConfiguration = DropInConfiguration.Builder(
                    Locale.getDefault(),
                    action.environment,
                    action.cardConfiguration.clientKey,
                )
                    .setAmount(action.paymentParams.adyenTotalAmount)
                    .addCardConfiguration(action.cardConfiguration)
                    .addGooglePayConfiguration(action.googlePayConfiguration)
                    .setAdditionalDataForDropInService(
                        bundleOf("paymentParams" to action.paymentParams)
                    )
                    .build()

                // Results come back through activity.pickerLauncher, so that launcher has to be
                // registered before this runs.
                DropIn.startPayment(
                    activity,
                    activity.pickerLauncher,
                    action.paymentMethods,
                    dropInConfiguration,
                    AdyenDropInService::class.java,
                )
            }

            is PaymentAction.PaymentActionRequired -> {
                // The same callback goes to whichever component the confirmation data turns out to
                // need.
                val callback = action.callback

                // confirmationData is a JSON string that Adyen's serializer turns into a concrete
                // Action subtype; only 3DS2 and redirect actions are handled, and a malformed
                // string makes JSONObject throw before any branch runs.
                when (
                    val adyenAction = Action.SERIALIZER.deserialize(
                        JSONObject(action.confirmationData)
                    )
                ) {
                    is Threeds2Action -> {
                        val threeDS2Component = Adyen3DS2Component.PROVIDER.get(
                            activity,
                            action.adyen3ds2Configuration,
                            callback,
                        )

                        // Stored on the activity before handleAction, so the slot already points
                        // at this component when the challenge starts.
                        activity.secondaryIntentHandler = threeDS2Component

                        // The view model learns the active type before the action starts.
                        activity.viewModel.onEvent(
                            CheckoutEvent.ActivePaymentComponentChanged(
                                type = ActivePaymentComponentType.ThreeDS2
                            )
                        )

                        threeDS2Component.handleAction(adyenAction, activity)
                    }

                    is RedirectAction -> {
                        val redirectComponent = RedirectComponent.PROVIDER.get(
                            activity,
                            action.redirectConfiguration,
                            callback,
                        )

                        // Same slot as the 3DS2 branch, so a redirect replaces any 3DS2 component
                        // stored there.
                        activity.secondaryIntentHandler = redirectComponent

                        activity.viewModel.onEvent(
                            CheckoutEvent.ActivePaymentComponentChanged(
                                type = ActivePaymentComponentType.Redirect
                            )
                        )

                        redirectComponent.handleAction(adyenAction, activity)
                    }

                    else -> {
                        // Any other action type ends with UnsupportedActionException carrying its
                        // type, or "none" when the type is null.
                        throw UnsupportedActionException(adyenAction.type ?: "none")
                    }
                }
            }

            is PaymentAction.ShowGooglePay -> {
                // Google Pay goes into paymentResultHandler rather than an intent slot, because
                // its outcome comes back as an activity result that GooglePayReturn later
                // delivers.
                val googlePayComponent = GooglePayComponent.PROVIDER.get(
                    activity = activity,
                    paymentMethod = action.paymentMethod,
                    configuration = action.configuration,
                    callback = action.callback,
                )

                activity.paymentResultHandler = googlePayComponent

                // Unlike the 3DS2 and redirect branches, this event also carries the payment
                // method type.
                activity.viewModel.onEvent(
                    CheckoutEvent.ActivePaymentComponentChanged(
                        type = ActivePaymentComponentType.GooglePay,
                        paymentMethodType = action.paymentMethod.type,
                    )
                )

                // Called through the slot just set; 2001 is the request code passed along with the
                // Google Pay screen.
                activity.paymentResultHandler?.startGooglePayScreen(
                    activity,
                    2001,
                )
            }

            is PaymentAction.ShowCardPayment -> {
                // Card entry runs in its own dialog fragment; the tag lets the fragment manager
                // find it again.
                CardPaymentDialogFragment().show(
                    activity.supportFragmentManager,
                    "TAG_ADD_CARD_DIALOG"
                )
            }

            is PaymentAction.ShowMasterCardPayment -> {
                CardComponentDialog().show(
                    activity.supportFragmentManager,
                    "TAG_MASTER_CARD_DIALOG"
                )
            }

            is PaymentAction.ShowIdeal -> {
                val paymentMethod = action.paymentMethod
                // The key is a fresh System.nanoTime string, so each call asks the provider for a
                // component under a distinct key.
                val component = IdealComponent.PROVIDER.get(
                    activity = activity,
                    paymentMethod = paymentMethod,
                    configuration = action.configuration,
                    callback = action.callback,
                    key = System.nanoTime().toString(),
                )

                // iDEAL, PayByBank and instant payment share adyenIntentHandler, so the most
                // recently started of them replaces the previous one.
                activity.adyenIntentHandler = component

                activity.viewModel.onEvent(
                    CheckoutEvent.ActivePaymentComponentChanged(
                        type = ActivePaymentComponentType.Ideal,
                        paymentMethodType = paymentMethod.type,
                    )
                )

                // Further actions for this payment arrive on actionFlow; each is cast to Action
                // and passed to the component.
                collectFlow(action.actionFlow) { adyenAction ->
                    component.handleAction(adyenAction as Action, activity)
                }
            }

            is PaymentAction.ShowPayByBank -> {
                val paymentMethod = action.paymentMethod
                // Same sequence as the iDEAL branch, with the PayByBank component and type.
                val component = PayByBankComponent.PROVIDER.get(
                    activity = activity,
                    paymentMethod = paymentMethod,
                    configuration = action.configuration,
                    callback = action.callback,
                    key = System.nanoTime().toString(),
                )

                activity.adyenIntentHandler = component

                activity.viewModel.onEvent(
                    CheckoutEvent.ActivePaymentComponentChanged(
                        type = ActivePaymentComponentType.PayByBank,
                        paymentMethodType = paymentMethod.type,
                    )
                )

                collectFlow(action.actionFlow) { adyenAction ->
                    component.handleAction(adyenAction as Action, activity)
                }
            }

            is PaymentAction.ShowInstantPayment -> {
                val paymentMethod = action.paymentMethod
                // Same sequence again for instant payment methods.
                val component = InstantPaymentComponent.PROVIDER.get(
                    activity = activity,
                    paymentMethod = paymentMethod,
                    configuration = action.configuration,
                    callback = action.callback,
                    key = System.nanoTime().toString(),
                )

                activity.adyenIntentHandler = component

                activity.viewModel.onEvent(
                    CheckoutEvent.ActivePaymentComponentChanged(
                        type = ActivePaymentComponentType.InstantPayment,
                        paymentMethodType = paymentMethod.type,
                    )
                )

                collectFlow(action.actionFlow) { adyenAction ->
                    component.handleAction(adyenAction as Action, activity)
                }
            }

            is RedirectReturn -> {
                // A new redirect component is built with this event's callback, since no component
                // from PaymentActionRequired is kept by this class.
                val redirectComponent = RedirectComponent.PROVIDER.get(
                    activity,
                    action.redirectConfiguration,
                    action.callback,
                )

                activity.secondaryIntentHandler = redirectComponent
                // The intent the activity held while waiting is handed over once and then cleared,
                // so a later return does not replay it.
                activity.pendingAdyenIntent?.let { redirectComponent.handleIntent(it) }
                activity.pendingAdyenIntent = null
            }

            is ThreeDS2Return -> {
                val threeDS2Component = Adyen3DS2Component.PROVIDER.get(
                    activity,
                    action.adyen3ds2Configuration,
                    action.callback,
                )

                activity.secondaryIntentHandler = threeDS2Component
                // Same hand-over and clearing as the redirect return, for the 3DS2 component.
                activity.pendingAdyenIntent?.let { threeDS2Component.handleIntent(it) }
                activity.pendingAdyenIntent = null
            }

            is GooglePayReturn -> {
                val googlePayComponent = GooglePayComponent.PROVIDER.get(
                    activity = activity,
                    paymentMethod = action.paymentMethod,
                    configuration = action.configuration,
                    callback = action.callback,
                )

                activity.paymentResultHandler = googlePayComponent

                // The result is delivered only when a result code was stashed; the data may be
                // null.
                val resultCode = activity.pendingResultCode
                val data = activity.pendingResultData

                if (resultCode != null && googlePayComponent != null) {
                    googlePayComponent.handleActivityResult(
                        resultCode = resultCode,
                        data = data,
                    )
                }

                // Both are cleared even when nothing was delivered, so an old result cannot reach
                // a later Google Pay return.
                activity.pendingResultCode = null
                activity.pendingResultData = null
            }
        }
    }
}
