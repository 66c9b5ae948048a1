package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.R
import app.help.ui.ErrorBanner
import app.helpcenter.state.HelpCenterProductsViewState
import app.refund.ProductList
import app.util.collections.HelpCenterViewModel4
import app.support.events.ProductReviewEvent
import app.ui.widgets.TextActionButton
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

/**
 * Shows a back button after a successful submit, or an error banner on error. The product list is
 * shown in every case.
 */
@Composable
fun PanelContent(
    state: HelpCenterProductsViewState,
    modifier: Modifier,
    onAction: (ProductReviewEvent) -> Unit
) {
    val order = state.order
    if (state.wasSubmitSuccess) {
        TextActionButton(
            stringResource(R.string.navigation_back),
            remember(onAction) { SubmitSuccessClick(onAction) },
            null,
            true
        )
    } else if (state.isError) {
        ErrorBanner(remember(onAction) { RetryClick(onAction) }, null)
    }
    // With no order or no product section, products and selection fall back to empty collections
    // instead of null.
    val products = order?.productSection?.products?.toImmutableList() ?: persistentListOf()
    val selected = if (order != null) {
        order.selectionSummary().selected.toImmutableMap()
    } else {
        persistentMapOf()
    }
    ProductList(
        products,
        selected,
        modifier,
        ComposableHolder.lambda,
        remember(onAction) { ProductSelect(onAction) }
    )
}

@Composable
fun ViewModelContent(
    viewModel: HelpCenterViewModel4,
    modifier: Modifier,
    onEvent: (ProductReviewEvent) -> Unit
) {
    val flow = viewModel.uiState
    val collected = flow.collectAsState()
    val state = collected.value
    StateContent(state = state, modifier = modifier, onEvent = onEvent)
}

@Composable
fun StateContent(
    state: HelpCenterProductsViewState,
    modifier: Modifier,
    onEvent: (ProductReviewEvent) -> Unit
) {
    // With Unit as the key, the load runs once on entering composition. It does not rerun on
    // recomposition or when onEvent changes.
    LaunchedEffect(Unit, remember(onEvent) { LoadProductsEffect(onEvent) })
    BackHandler(onBack = remember(onEvent) { ProductsBackAction(onEvent, 0) })

    // Constraint layout set up by hand: measurer, scope and the states that drive remeasuring.
    val density = LocalDensity.current
    // The measurer, scope and constraint set are remembered once, so every measure pass works on
    // the same solver state.
    val measurer = remember { Measurer(density) }
    val scope = remember { ConstraintLayoutScope() }
    val remeasureRequester = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // neverEqualPolicy makes each write of Unit count as a change, so the policy remeasures after
    // every content pass.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // The constant key never changes, so the policy is rebuilt only when the measurer is.
    val measurePolicy = remember(measurer, 257) {
        ProductsMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
    }
    val onHelpersChanged = remember { ProductsHelpersChanged(remeasureRequester, constraintSet) }
    // ProductsBodyContent writes contentTracker, and the measure policy reads it.
    MultiMeasureLayout(
        modifier = modifier.semantics(false, remember(measurer) { ProductsSemantics(measurer) }),
        content = { ProductsBodyContent(contentTracker, scope, onHelpersChanged, onEvent, state) },
        measurePolicy = measurePolicy
    )
}
