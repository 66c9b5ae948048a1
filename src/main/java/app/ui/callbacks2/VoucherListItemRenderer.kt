/*
 * Renders the voucher at a given index of a lazy list as a VoucherPanel with the given padding
 * plus 12dp below. It passes tap handlers that are remembered per item and ignore taps while
 * enabled is false.
 */
package app.ui.callbacks2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voucher.ui.VoucherClickHandler
import app.voucher.ui.VoucherSelectHandler

class VoucherListItemRenderer(
    val items: ArrayList<VoucherUiModel>,
    val padding: PaddingValues,
    val enabled: Boolean,
    val onSelect: VoucherSelectHandler,
    val onApply: VoucherClickHandler,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws for an index outside items, so the list's item count must come from these same
        // items.
        val uiModel = items[index]
        val mod = Modifier
            .padding(padding)
            .padding(bottom = 12.dp)

        // Keyed on enabled, the handler and uiModel, the wrapper is rebuilt when any of them
        // changes. A data-class uiModel with equal content reuses it.
        val onSelect = remember(enabled, onSelect, uiModel) {
            return@remember {
                if (enabled) onSelect.onSelect(uiModel)
            }
        }

        // Same gating as onSelect: the apply tap is ignored while disabled.
        val onApply = remember(enabled, onApply, uiModel) {
            return@remember {
                if (enabled) onApply.onSelected(uiModel)
            }
        }

        // The apply tap goes to onApplyAction and the select tap to onDetailsAction.
        VoucherPanel(uiModel, mod, onApplyAction = onApply, onDetailsAction = onSelect)
    }

}
