/*
 * Draws the login screen in Compose. LoginScreen collects the view model's state flow and passes
 * it, together with onUiEvent, to LoginContent. LoginContent shows LoginForm under a loading
 * overlay. mapValidation converts the login state's validation values into the text field's
 * values.
 */
package com.melvotec.consumer.feature.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.safeDrawingPadding
import app.layout2.LoadingOverlay
import app.textfield.ValidationState

@Composable
fun LoginContent(
    viewState: LoginViewState,
    onEvent: (LoginEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts hidden; rememberSaveable keeps the value across recomposition and configuration
    // changes.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    LoadingOverlay(
        isLoading = viewState.isLoading,
        modifier = modifier.safeDrawingPadding(),
    ) {
        LoginForm(viewState = viewState, onEvent = onEvent, passwordVisible = passwordVisible)
    }
}

@Suppress("MagicNumber")
@Composable
internal fun LoginScreen(
    viewModel: LoginViewModel,
    modifier: Modifier = Modifier,
) {
    // LoginViewState() is shown until uiStateFlow emits its first value.
    val viewState by viewModel.uiStateFlow.collectAsState(initial = LoginViewState())
    LoginContent(viewState = viewState, onEvent = viewModel::onUiEvent, modifier = modifier)
}

fun mapValidation(state: LoginViewState.ValidationState): ValidationState =
    when (state) {
        LoginViewState.ValidationState.Invalid -> ValidationState.Invalid
        // Undefined maps to None; Invalid and Valid map to the values with the same names.
        LoginViewState.ValidationState.Undefined -> ValidationState.None
        LoginViewState.ValidationState.Valid -> ValidationState.Valid
    }
