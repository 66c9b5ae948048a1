@file:OptIn(ExperimentalMaterial3Api::class)

package app.voucher.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkout4.CheckoutFlowCallbacks
import app.ui.callbacks2.VoucherPanel
import app.ui.callbacks2.VoucherUiModel
import app.ui.callbacks2.voucherInput
import app.voucher2.CheckoutWellaRiaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The voucher sheet's parts that VoucherScreen calls: its content (the back bar, the code input,
// the wallet's vouchers and the picked voucher's details), the handlers its cards take and the
// collector that reports the details sheet's state.

/** A card's details tap: the card is picked and its details sheet opens. */
class VoucherSelectHandler(
    val onSelect: (String) -> Unit,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
) {
    fun onSelect(voucher: VoucherUiModel) {
        onSelect(voucher.code)
        coroutineScope.launch(block = VoucherStartEffect(sheetState))
    }
}

/** A card's apply tap: the card's code, applied from the wallet's list. */
class VoucherClickHandler(val onApplyVoucher: (String, String) -> Unit) {
    fun onSelected(voucher: VoucherUiModel) {
        onApplyVoucher(voucher.code, CheckoutFlowCallbacks.VoucherScreen.VOUCHER_LIST.name)
    }
}

/** Hides the picked voucher's details sheet. */
fun AddressSync(coroutineScope: CoroutineScope, sheetState: SheetState) {
    coroutineScope.launch(block = VoucherRetryEffect(sheetState))
}

/** Reports each value the details sheet moves to, by name, while the screen shows. */
suspend fun VoucherStateCollector(lazyListState: LazyListState, sheetState: SheetState, onChanged: ((String) -> Unit)?) {
    snapshotFlow { sheetState.targetValue.name }.collect { onChanged?.invoke(it) }
}

@Composable
fun ContentLambda(
    lazyListState: LazyListState,
    viewState: CheckoutWellaRiaState,
    coroutineScope: CoroutineScope,
    modalState: SheetState,
    voucherApplyLabel: String,
    voucherVerifyLabel: String,
    onBackClicked: () -> Unit,
    onVerifyEmailClick: () -> Unit,
    onVoucherInputApplyClick: (String) -> Unit,
    onVoucherInputValueChange: (String) -> Unit,
    onVoucherCardClick: (String) -> Unit,
    onVoucherApplyClick: (String, String) -> Unit,
) {
    val sectionTitle = stringResource(R.string.vouchers)
    Column {
        VoucherBackBar(onBackClicked)
        LazyColumn(state = lazyListState, contentPadding = PaddingValues(bottom = 36.dp)) {
            item {
                voucherInput(
                    state = viewState.voucherInputState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    onApplyClick = onVoucherInputApplyClick,
                    onValueChange = onVoucherInputValueChange,
                    onVerifyEmailClick = onVerifyEmailClick,
                )
            }
            if (viewState.vouchers.isNotEmpty()) {
                addVoucherSection(
                    ArrayList(viewState.vouchers),
                    sectionTitle,
                    onVoucherCardClick,
                    coroutineScope,
                    modalState,
                    onVoucherApplyClick,
                )
            }
        }
    }
    val selected = viewState.selectedVoucherCard
    if (selected != null && modalState.isVisible) {
        ModalBottomSheet(onDismissRequest = { AddressSync(coroutineScope, modalState) }, sheetState = modalState) {
            VoucherPanel(
                voucherUiModel = selected,
                modifier = Modifier.padding(12.dp),
                onApplyAction = {
                    AddressSync(coroutineScope, modalState)
                    onVoucherApplyClick(selected.code, CheckoutFlowCallbacks.VoucherScreen.VOUCHER_DETAILS.name)
                },
            )
        }
    }
}

/** The text with one to three dots appended in turn, [animationIterationsCount] times over; then [onAnimationFinished]. */
@Composable
fun appendLoadingDots(text: String, animationIterationsCount: Int, style: TextStyle, onAnimationFinished: () -> Unit) {
    var dots by remember { mutableIntStateOf(0) }
    LaunchedEffect(text) {
        repeat(animationIterationsCount) {
            for (count in 0..3) {
                dots = count
                delay(250)
            }
        }
        onAnimationFinished()
    }
    Text(text + ".".repeat(dots), style = style)
}
