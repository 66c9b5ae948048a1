package com.melvotec.consumer.feature.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import designsystem.ScreenContainer
import screenlayout.applyInsets
import app.textfield.ValidationState

@Composable
fun LoginContent(
    viewState: ViewState,
    onEvent: (UIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the visibility toggle across configuration change and process
    // recreation. It is held here and handed to LoginForm.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    ScreenContainer(
        isLoading = viewState.isLoading,
        modifier = modifier.applyInsets(),
    ) {
        LoginForm(viewState = viewState, onEvent = onEvent, passwordVisible = passwordVisible)
    }
}

@Suppress("MagicNumber")
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    modifier: Modifier = Modifier,
) {
    // ViewState() is shown until uiStateFlow emits its first value.
    val viewState by viewModel.uiStateFlow.collectAsState(initial = ViewState())
    LoginContent(viewState = viewState, onEvent = viewModel::onEvent)
}

/**
 * Undefined maps to None, so no validation mark is shown until a field is judged.
 */
fun mapValidation(state: ViewState.Validation): ValidationState =
    when (state) {
        ViewState.Validation.Invalid -> ValidationState.Invalid
        ViewState.Validation.Undefined -> ValidationState.None
        ViewState.Validation.Valid -> ValidationState.Valid
    }
