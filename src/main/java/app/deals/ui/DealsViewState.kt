package app.deals.ui

import app.cart.sections.DealsUIData
import app.compose.content.ConsumableEvent
import app.navigation.RouteDestination
import app.snackbar.SnackbarHost
import app.ui.callbacks2.VoucherUiModel
import com.melvotec.consumer.feature.deals.ProductAlert

/**
 * What the deals screen shows: the listing, its loading/failure flags and the one-shot alert,
 * route, scroll and voucher events the fragment consumes.
 */
internal data class DealsViewState(
    val dealsUIData: DealsUIData,
    val snackbarHostState: SnackbarHost,
    val isLoading: Boolean = false,
    val isFailure: Boolean = false,
    val isLargeProductTilesOn: Boolean = false,
    val selectedTabIndex: Int = 0,
    val alert: ConsumableEvent<ProductAlert>? = null,
    val route: ConsumableEvent<RouteDestination>? = null,
    val scrollToTopEvent: ConsumableEvent<Unit>? = null,
    val scrollToIndexEvent: ConsumableEvent<Int>? = null,
    val selectedVoucherCard: ConsumableEvent<VoucherUiModel>? = null,
)
