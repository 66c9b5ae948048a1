/*
 * Immutable screen state holding a voucher list, an optional one-time selection event and a
 * loading flag. The defaults give an empty, idle state.
 */
package wellaria.ui

import app.compose.content.ConsumableEvent
import app.ui.callbacks2.VoucherUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal data class WellaRiaViewState(
    val vouchers: ImmutableList<VoucherUiModel> = persistentListOf(),
    val voucherCardSelectedEvent: ConsumableEvent<VoucherUiModel>? = null,
    val isLoading: Boolean = false,
)
