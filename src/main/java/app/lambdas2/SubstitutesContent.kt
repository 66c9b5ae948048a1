/*
 * Composes the substitutes screen from one SubstitutesUiState. An error wins over the page: when
 * both are set, CheckoutCta is shown in place of the page. With a page, the details and the cart
 * snack bar follow. Each callback is a small wrapper object held by remember and keyed on what it
 * captures, so recomposition reuses it until those inputs change.
 */
package app.lambdas2

import app.compose.material.D3_2
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.agecheck.AppColors
import app.cart.prompts.CartSnackBar
import app.cart.prompts.CheckoutCta
import app.cart.prompts.ReplaceItemsDialog
import app.ui2.ObserveDialogState as ObservePrimaryButtonBackground
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction
import feature.substitutes.jobs.SubstitutesUiState
import kotlinx.coroutines.CoroutineScope
import y.c1_2

internal class SubstitutesContent(
    private val state: SubstitutesUiState,
    private val onAction: (SubstitutesAction) -> Unit,
    private val theme: c1_2,
    private val colors: D3_2,
    private val scope: CoroutineScope,
) : @Composable E.v_2.() -> Unit {
    @Composable
    override fun invoke(contentScope: E.v_2) {
        val error = state.error
        val page = state.substitutePage
        if (error != null) {
            CheckoutCta(
                error = error,
                onCartSnackBar = remember(onAction) { ForwardAction(onAction, 0) },
                modifier = E.Z1_2.d(Modifier).then(E.x1_2.c),
                onCartEvent = remember(onAction) { ForwardActionAlt(onAction, 0) },
            )
        } else if (page != null) {
            SubstituteDetails(
                state = state,
                theme = theme,
                onTrackingEvent = remember(onAction) { ItemClickWrapper(onAction) },
                onOrderHistoryEvent = remember(onAction) { ListActionWrapper(onAction) },
                onPlpNavigation = remember(onAction) { SelectionAction(onAction) },
                modifier = E.Z1_2.d(Modifier).then(E.x1_2.c),
            )
            // This is true when any substitute has a positive count or the original product is
            // LimitedQuantity, and a null substitutes list counts as false. For example, counts
            // [0, 2] give true, while counts [0] with a card that is not LimitedQuantity give
            // false.
            val hasSubstitute = page.substitutes?.any { it.count > 0 } == true ||
                page.originalProduct is SubstituteCard.LimitedQuantity
            // The three coroutine wrappers share scope, theme and onAction as keys, so a change in
            // any of them builds new instances.
            CartSnackBar(
                haptic = page.isReplacementAvailable,
                analytics = hasSubstitute,
                selected = colors,
                severity = remember(scope, theme, onAction) { LaunchAndSelect(scope, onAction, theme) },
                di = remember(scope, theme, onAction) { LaunchAndSelectJob(scope, onAction, theme) },
                panelState = remember(scope, theme, onAction) { LaunchAndSelectDetail(scope, onAction, theme) },
                modifier = contentScope.i(
                    E.Z1_2.b(
                        E.b1_2.j(
                            Modifier.background(AppColors.actionBarBackground, RectangleShape),
                            0.0f,
                            8.0f,
                            0.0f,
                            0.0f,
                            13,
                        ),
                    ),
                    v0.d_2.a_2.h,
                ),
            )
        }
        val mdqState = state.mdqReachedState
        // This is checked apart from the error and page branches, so it can show with either one.
        // The handler is keyed on mdqState as well, so a new state yields a handler that sends
        // that state's sku and count.
        if (mdqState != null) {
            ObservePrimaryButtonBackground(
                dialogState = mdqState.state,
                onAction = remember(onAction, mdqState) { SubstituteActionHandler(onAction, mdqState) },
            )
        }
        // The dialog is always composed, and shouldShowExitDialog alone decides whether it is
        // open.
        ReplaceItemsDialog(
            open = state.shouldShowExitDialog,
            onEventAnalytics = remember(onAction) { DismissEffect(onAction, 0) },
            onEventWellness = remember(onAction) { ExitDialogAction(onAction, 0) },
            onRequestClose = remember(onAction) { ExpandEffect(onAction, 0) },
            optAnimation = null,
        )
    }
}
