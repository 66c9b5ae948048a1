/*
 * Builds the order-again screen body inside the given inner padding. It derives a modifier from
 * that padding, keeps the item, action, secondary-action and content lambdas in composer slots,
 * and hands them with the listing state to ListLayout. Each stored lambda is rebuilt only when its
 * inputs' checks return true or the slot read by y still holds q_2.a_2.a. After the list, a dialog
 * is observed only when the screen state carries an mdqReachedState, with its lambda wired to
 * onAction.
 */
package app.orderagain

import E.b1_2
import E.e1_2
import E.x1_2
import app.layout.ListLayout
import app.preload.ImpressionScrollListener
import app.ui2.ObserveDialogState
import h0.q_2
import v0.l_2

/**
 * All three inputs are fixed for the life of the instance, so a changed screen state needs a new
 * PaddedContentLambda.
 */
class PaddedContentLambda(
    private val screenState: OrderAgainViewState,
    private val onAction: (OrderAgainAction) -> Unit,
    private val callbacks: ImpressionScrollListener,
) : (e1_2, q_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: e1_2, composer: q_2, changed: Int) {
        // The parameter is shadowed by a var so that the bits worked out below can be added before
        // the skip check.
        var changed = changed
        // When bits 0x6 are unset, they are filled from composer.M(innerPadding), giving 0x4 when
        // it returns true and 0x2 otherwise; for example, changed 0 becomes 4.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.M(innerPadding)) 0x4 else 0x2
        }
        // Skips the content when nothing it depends on has changed.
        if (!composer.q(changed and 0x1, (changed and 0x13) != 0x12)) {
            // With changed 0x12, q receives 0 and false; whenever q returns false, F is called and
            // nothing below runs.
            composer.F()
            return
        }
        val localScreenState = screenState
        val listingState = localScreenState.listingState
        val modifier = b1_2.e(l_2.a_2.a, innerPadding).j(x1_2.c)

        // The item lambda captures nothing, so it is built only while the stored slot value still
        // equals q_2.a_2.a.
        var itemLambda = composer.y()
        if (itemLambda === q_2.a_2.a) {
            itemLambda = ListingItemLambda()
            composer.r(itemLambda)
        }

        // Passed as both the first and third padding arguments so that the two sides stay equal
        // when it is changed.
        val horizontalPadding = 16f
        val contentPadding = b1_2.b(horizontalPadding, 24f, horizontalPadding, 0f, 8)

        val actionChanged = composer.M(onAction)
        var actionLambda = composer.y()
        if (actionChanged || actionLambda === q_2.a_2.a) {
            actionLambda = ListingActionLambda(onAction, 0)
            composer.r(actionLambda)
        }

        // onAction is checked again here rather than reusing actionChanged, so each lambda has its
        // own M call.
        val secondaryActionChanged = composer.M(onAction)
        var secondaryActionLambda = composer.y()
        if (secondaryActionChanged || secondaryActionLambda === q_2.a_2.a) {
            secondaryActionLambda = ListingSecondaryActionLambda(onAction, 0)
            composer.r(secondaryActionLambda)
        }

        // Uses or rather than ||, so both M and A run every time, even when the first already
        // returns true.
        val contentChanged = composer.M(onAction) or composer.A(callbacks)
        var contentLambda = composer.y()
        if (contentChanged || contentLambda === q_2.a_2.a) {
            contentLambda = ListingContentLambda(callbacks, onAction)
            composer.r(contentLambda)
        }

        ListLayout(
            listingState,
            modifier,
            null,
            itemLambda as (Any?) -> Unit,
            null,
            null,
            null,
            contentPadding,
            null,
            null,
            actionLambda as (Any?) -> Unit,
            secondaryActionLambda as (Any?) -> Unit,
            null,
            contentLambda as (Any?, Any?, Any?) -> Unit,
            composer,
            3072,
            0,
            4980,
        )

        // The MDQ dialog is only shown while a reached state is present.
        val mdqReachedState = screenState.mdqReachedState
        // Both branches call N with their own constant and close with H, so the calls stay paired
        // whichever branch runs.
        if (mdqReachedState == null) {
            composer.N(-758081028)
            composer.H()
        } else {
            composer.N(-758081027)
            val mdqState = mdqReachedState.state
            // The dialog lambda captures mdqReachedState, so it is rebuilt when either that state
            // or onAction makes its M check return true.
            val dialogChanged = composer.M(onAction) or composer.M(mdqReachedState)
            var dialogLambda = composer.y()
            if (dialogChanged || dialogLambda === q_2.a_2.a) {
                dialogLambda = MdqDialogActionLambda(onAction, mdqReachedState)
                composer.r(dialogLambda)
            }
            ObserveDialogState(
                mdqState,
                dialogLambda as (Any?) -> Unit,
                null,
                null,
                null,
                composer,
                0,
                28,
            )
            composer.H()
        }
    }
}
