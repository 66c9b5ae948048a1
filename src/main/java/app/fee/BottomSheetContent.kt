/*
 * Renders the body of the order-details modal sheet from the shared UI state: the sheet kind read
 * from stateHolder picks either a 1dp placeholder or the fee-explanation section. The state is
 * read through MutableState.value during composition, so changes to it recompose this content. The
 * fee section's call-to-action launches ResumeBlock in the supplied scope, which hides the same
 * sheet controller that was handed in.
 */
package app.fee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ordersummary.OrderSummaryFeeExplanationsState
import app.ordersummary.SectionComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetContent(
    private val stateHolder: MutableState<OrderDetailUiState>,
    private val coroutineScope: CoroutineScope,
    private val sheetController: ModalBottomSheetState,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val bottomSheetState = stateHolder.value.bottomSheetState
        when (bottomSheetState) {
            OrderDetailBottomSheetContent.Empty -> {
                Spacer(Modifier.height(1.dp))
            }
            OrderDetailBottomSheetContent.FeeExplanation -> {
                val feeExplanations = stateHolder.value.feeExplanationsBottomSheetState
                if (feeExplanations != null) {
                    // Remembered against the scope and controller so recompositions reuse one
                    // click lambda; a new one is built only when either key changes.
                    val onCtaClick: () -> Unit =
                        remember(coroutineScope, sheetController) {
                            { coroutineScope.launch(block = ResumeBlock(sheetController)) }
                        }

                    // Title, CTA text and fees are copied field by field from the state; only the
                    // click handler is supplied here.
                    SectionComposables.showSection(
                        OrderSummaryFeeExplanationsState(
                            title = feeExplanations.title,
                            ctaText = feeExplanations.ctaText,
                            fees = feeExplanations.fees,
                            onCtaClick = onCtaClick,
                        ),
                    )
                } else {
                    // An empty sheet still needs some content to be laid out.
                    Spacer(Modifier.height(1.dp))
                }
            }
        }
    }
}
