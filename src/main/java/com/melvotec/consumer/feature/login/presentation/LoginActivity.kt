/*
 * Hosts the login screen and turns the view model's output into platform actions. One collector
 * that runs while started watches uiStateFlow for a Google credential request. It resolves the
 * request with credentialRequester and reports the result back as a LoginEvent. A second collector
 * reads routeFlow and navigates. ScreenOpened is sent last in onCreate, after both collectors are
 * registered.
 */
package com.melvotec.consumer.feature.login.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.melvotec.consumer.commonsui.base.Route
import credential.google.CredentialResolver
import credential.google.ResolveResult
import app.ui.extensions.launchWhenStarted as launchOnStarted
import kotlinx.coroutines.flow.collectLatest
import app.login.LoginActivityBase

class LoginActivity : LoginActivityBase() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * As a lateinit property, it must be assigned before the first credential request is resolved,
     * or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var credentialRequester: CredentialResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            LoginScreen(viewModel = viewModel)
        }

        // Resolves a pending credential request once and reports the outcome back.
        launchOnStarted {
            viewModel.uiStateFlow.collect { viewState ->
                val credentialWrapper = viewState.googleCredentialRequest?.consume()
                    ?: return@collect
                // Only Success and Failure send an event back; Cancelled sends nothing.
                when (val resolveResult = credentialRequester.resolve(credentialWrapper)) {
                    is ResolveResult.Success -> {
                        viewModel.onUiEvent(LoginEvent.GoogleCredentialRetrieved(resolveResult.credential))
                    }

                    is ResolveResult.Failure -> {
                        viewModel.onUiEvent(LoginEvent.GeneralErrorReported)
                    }

                    is ResolveResult.Cancelled -> Unit
                }
            }
        }
        launchOnStarted {
            // collectLatest cancels the handling of a route if a newer route arrives before that
            // handling finishes.
            viewModel.routeFlow.collectLatest { route ->
                // Back closes this screen; the tab shell opens as the task's only screen.
                when (route) {
                    Route.Back -> finish()
                    is Route.Home -> route.navigate(this@LoginActivity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    else -> route.navigate(this@LoginActivity)
                }
            }
        }

        viewModel.onUiEvent(LoginEvent.ScreenOpened)
    }
}
