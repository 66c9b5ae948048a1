/*
 * Composes a stack of checkout widgets: a loading overlay wrapping the tips content, then a
 * banner, a section title, a payment-received dialog, a closure dialog and an Mdq dialog, each fed
 * from a state field of viewModel.stateHolderRef. Handlers are kept in composer slots and rebuilt
 * only when composer.A reports that viewModel changed. The slots are read with composer.y in a
 * fixed order on every pass, which is how each handler finds its cached value again.
 */
package app.delivery4

import ci.ActionDispatchLambda
import app.analytics.checkout.CheckoutViewModel
import app.closure.ClosureDialog
import app.closure.ClosureDialogState
import app.compose.content.ConsumableEvent
import app.deferred.ContractEventSupplier
import app.latenight.NorleNorBanner
import app.latenight.NorleNorBannerState
import app.layout2.LoadingOverlay
import app.login.DispatchLambda
import paymentdialog.PaymentReceivedDialogState
import app.paymentdialog.ShowPaymentReceivedDialog
import app.ui2.MdqState
import app.ui2.ObserveDialogState

class DealsUiState(
    private val dealsState: ConsumableEvent<Boolean>,
    private val viewModel: CheckoutViewModel
) : (h0.q_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: h0.q_2, changed: Int) {
        // Bit 0 of changed, and whether its low two bits differ from 2, go to composer.q. For
        // changed = 2 that is 0 and false; for changed = 1 it is 1 and true. When q returns false,
        // composer.F skips the whole body.
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            // Visibility is dealsState.consume() == true, so a null result hides the overlay. The
            // wrapped content is built by p0.j_2.c around GetRiderTips(viewModel).
            LoadingOverlay.Overlay(
                dealsState.consume() == true, null, false,
                p0.j_2.c(-1872179599, composer, GetRiderTips(viewModel)), composer, 3072, 6
            )
            val holder = viewModel.stateHolderRef
            // Each state value is cast without a check, so a holder field of another type throws
            // ClassCastException during composition.
            val priceState = holder.priceBreakdownState.value as NorleNorBannerState
            val bannerModifier = E.Z1_2.d(E.b1_2.f(v0.l_2.a_2.a, 16))
            val bannerChanged = composer.A(viewModel)
            var onBannerClick = composer.y()
            val empty = h0.q_2.a_2.a
            // Caching pattern used by every handler below. composer.y reads the next slot. A new
            // handler is built and stored with composer.r only when viewModel changed or the slot
            // is still empty, so recompositions with the same view model reuse one instance.
            if (bannerChanged || onBannerClick === empty) {
                onBannerClick = ContractEventSupplier(viewModel, 1)
                composer.r(onBannerClick)
            }
            NorleNorBanner(priceState, onBannerClick as Function0<Unit>, bannerModifier, composer, 0)
            val primeLogoState = holder.primeLogoState.value as Boolean
            SectionTitle(0, composer, b1.e_2.a(composer, 2131953383), null, primeLogoState)
            val priorityState = holder.priorityState.value as PaymentReceivedDialogState
            val priorityChanged = composer.A(viewModel)
            var onPriorityAction = composer.y()
            if (priorityChanged || onPriorityAction === empty) {
                onPriorityAction = ActionDispatchLambda(viewModel, 1)
                composer.r(onPriorityAction)
            }
            ShowPaymentReceivedDialog(priorityState, null, onPriorityAction as Function1<Any?, Unit>, composer, 0)
            val discountState = holder.discountState.value as ClosureDialogState
            var onConfirm = composer.y()
            // SectionStateLambda captures no view model, so it is cached on an empty slot alone
            // and never rebuilt.
            if (onConfirm === empty) {
                onConfirm = SectionStateLambda()
                composer.r(onConfirm)
            }
            val onConfirmAction = onConfirm as Function1<Any?, Unit>
            val dismissChanged = composer.A(viewModel)
            var onDismiss = composer.y()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = DispatchLambda(viewModel, 1)
                composer.r(onDismiss)
            }
            ClosureDialog(discountState, onConfirmAction, onDismiss as Function0<Unit>, null, composer, 48)
            val deliveryFeesState = holder.deliveryFeesState.value as MdqState
            val feesChanged = composer.A(viewModel)
            var onFeesEvent = composer.y()
            if (feesChanged || onFeesEvent === empty) {
                onFeesEvent = CartPreorderHandler(viewModel)
                composer.r(onFeesEvent)
            }
            ObserveDialogState(deliveryFeesState, onFeesEvent as Function1<Any?, Unit>, null, null, null, composer, 0, 28)
        } else {
            composer.F()
        }
    }
}
