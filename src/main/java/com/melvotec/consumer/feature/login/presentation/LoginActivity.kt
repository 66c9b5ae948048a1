package com.melvotec.consumer.feature.login.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.compose.content.CaseInvoker1Arg
import credential.google.CredentialResolver
import credential.google.ResolveResult
import app.ui.extensions.launchWhenStarted as launchOnStarted
import kotlinx.coroutines.flow.collectLatest
import app.login.LoginActivityBase

class LoginActivity : LoginActivityBase() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Must be assigned before the activity is started. The collector below calls resolve and would
     * otherwise throw UninitializedPropertyAccessException.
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
            viewModel.uiStateFlow.collectLatest { viewState ->
                val credentialWrapper = viewState.credentialRequest?.getContentIfNotHandled()
                    ?: return@collectLatest
                // Only success and error go back to the view model. Cancelled reports nothing.
                when (val resolveResult = credentialRequester.resolve(credentialWrapper)) {
                    is ResolveResult.CredentialIsResolved -> {
                        viewModel.onEvent(UIEvent.UserSignedIn(resolveResult.userCredentialData))
                    }

                    is ResolveResult.Error -> {
                        viewModel.onEvent(UIEvent.UserSignInErrorReported)
                    }

                    is ResolveResult.Cancelled -> Unit
                }
            }
        }
        // A new route cancels an open still running in the previous collectLatest block.
        launchOnStarted {
            viewModel.viewStateFlow.collectLatest { route ->
                route.navigate(this@LoginActivity, CaseInvoker1Arg(0))
            }
        }

        // Sent after both collectors are registered. They begin receiving only once the activity
        // is started.
        viewModel.onEvent(UIEvent.ScreenOpened)
    }
}
