/*
 * Renders the substitutes flow from the fragment's view model. It collects the state flow for what
 * to show and a separate error flow for one-off snackbars, and sends every click back as a
 * SubstitutesAction through one remembered callback. Below the header the body shows the error
 * with its retry, else the current page, else nothing. The exit dialog is drawn on top whenever
 * the state asks for it.
 */
package feature.substitutes.jobs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.cart.prompts.CartSnackBar
import app.cart.prompts.SubstituteItem
import app.product2.HorizontalProductTile
import com.melvotec.consumer.feature.substitutes.R
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesError
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesFragment

/**
 * The substitutes screen: the page's sold-out line, the products that can replace it, and the
 * update / remove buttons; the close button asks through the exit dialog. A failed load shows its
 * error with a retry.
 */
@Composable
internal fun SubstitutesContent(fragment: SubstitutesFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    // Remembered per view model, so the same lambda instance is passed down on every
    // recomposition.
    val onAction: (SubstitutesAction) -> Unit = remember(viewModel) { { action -> viewModel.onAction(action) } }
    // Created once and used both by the error collector and by CartSnackBar, which receives this
    // same host state.
    val snackBarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so collection runs while this content stays composed. showSnackbar
    // suspends until that snackbar is gone, so errors arriving meanwhile are shown one after
    // another.
    LaunchedEffect(viewModel) {
        viewModel.errors.collect { error ->
            when (error) {
                is SubstitutesError.MaxProductCountError -> snackBarHostState.showSnackbar(error.text)
            }
        }
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.oos_substitutes_title), Modifier.weight(1f), style = TextStyles.title)
            IconButton(onClick = { onAction(SubstitutesAction.OnExitFlowButtonClicked) }) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.oos_substitutes_close))
            }
        }
        val error = state.error
        val page = state.substitutePage
        // An error wins over any page still held in state, so a failed reload hides the old page.
        // With neither an error nor a page, only the header row shows.
        if (error != null) {
            // Only a network error gets its own message; every other error shares the generic one.
            Text(
                stringResource(if (error == SubstituteError.NetworkError) R.string.oos_substitutes_network_error else R.string.oos_substitutes_error),
                Modifier.padding(16.dp),
                style = TextStyles.body,
            )
            // Retry sends Load again and leaves it to the view model to clear the error.
            TextButton(onClick = { onAction(SubstitutesAction.Load) }, Modifier.padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.oos_substitutes_retry))
            }
        } else if (page != null) {
            // The weighted column takes the height left over after the header and the cart bar,
            // which keeps the bar at the bottom.
            Column(Modifier.weight(1f).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With more than one sold-out line, the page's position among them.
                if (state.totalPageSize > 1) {
                    // currentPageIndex is zero-based, so the first of three pages reads 1 / 3.
                    Text("${state.currentPageIndex + 1} / ${state.totalPageSize}", style = TextStyles.caption, color = AppColors.textSecondary)
                }
                Text(page.originalProduct.availabilityDescription, style = TextStyles.subtitle, color = AppColors.textSecondary)
                SubstituteItem(page.originalProduct, Modifier)
                // Without replacements a fixed message takes the list's place, but the cart bar
                // below is still shown.
                if (page.isReplacementAvailable) {
                    Text(page.originalProduct.substituteListTitle, style = TextStyles.sectionTitle)
                    // weight(1f) gives the list the rest of the column's height, so it scrolls
                    // within that space.
                    LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(page.substitutes) { tile ->
                            HorizontalProductTile(tile, Modifier) { event -> onAction(SubstitutesAction.HandleProductTileAction(event)) }
                        }
                    }
                } else {
                    Text(stringResource(R.string.oos_substitutes_none), style = TextStyles.body)
                }
            }
            // A chosen substitute (or some left of the original) lets the cart be updated; with
            // neither, the line can only go.
            CartSnackBar(
                isUpdateAvailable = page.substitutes.any { it.count > 0 } || page.originalProduct is SubstituteCard.LimitedQuantity,
                isEnabled = !state.isLoading,
                snackBarHostState = snackBarHostState,
                onUpdateCartClicked = { onAction(SubstitutesAction.UpdateCart) },
                onRemoveFromCartClicked = { onAction(SubstitutesAction.RemoveFromCart) },
                onContinueToCheckout = { onAction(SubstitutesAction.NoReplacementAvailable) },
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }

    // Drawn outside the Column, so it can appear over either branch, the error view included.
    if (state.shouldShowExitDialog) {
        // Dismissing only sends an action; the dialog stays until the view model turns
        // shouldShowExitDialog false.
        AlertDialog(
            onDismissRequest = { onAction(SubstitutesAction.OnExitDialogDismissed) },
            title = { Text(stringResource(R.string.oos_substitutes_exit_title)) },
            text = { Text(stringResource(R.string.oos_substitutes_exit_message)) },
            confirmButton = {
                TextButton(onClick = { onAction(SubstitutesAction.OnExitDialogReplaceItems) }) {
                    // The confirm button keeps the replacements (OnExitDialogReplaceItems).
                    Text(stringResource(R.string.oos_substitutes_exit_save))
                }
            },
            dismissButton = {
                TextButton(onClick = { onAction(SubstitutesAction.OnExitDialogRemoveAndCheckout) }) {
                    // The dismiss button removes the line and goes on to checkout.
                    Text(stringResource(R.string.oos_substitutes_exit_discard))
                }
            },
        )
    }
}
