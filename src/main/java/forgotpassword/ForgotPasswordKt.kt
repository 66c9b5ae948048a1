/*
 * Wires the view model to the form. The route collects state as Compose state and passes the bound
 * onEvent reference, and the screen wraps the content in LoadingOverlay, which is driven by
 * isLoading.
 */
package forgotpassword

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.layout2.LoadingOverlay

@Composable
fun ForgotPasswordScreen(
    viewState: ViewState,
    onEvent: (UiEvent) -> Unit
) {
    LoadingOverlay(
        isLoading = viewState.isLoading,
        modifier = Modifier.imePadding(),
        content = { ForgotPasswordContent(viewState, onEvent) }
    )
}

@Composable
fun ForgotPasswordRoute(
    viewModel: ForgotPasswordViewModel,
    modifier: Modifier = Modifier
) {
    val viewState by viewModel.state.collectAsState(initial = ViewState())
    ForgotPasswordScreen(viewState, viewModel::onEvent)
}
