/*
 * Passes every slot of a scaffold layout unchanged and in the same order to
 * ScaffoldRenderer.render, so this composable adds no layout of its own.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.internal.DrawerState

@Composable
fun ContentSlotComposable(
    fabLocation: Int,
    topBar: @Composable () -> Unit,
    drawer: ComposableLambda,
    snackbar: @Composable () -> Unit,
    fab: @Composable () -> Unit,
    showDrawer: DrawerState,
    content: @Composable () -> Unit
) {
    ScaffoldRenderer.render(fabLocation, topBar, drawer, snackbar, fab, showDrawer, content)
}
