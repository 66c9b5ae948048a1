package com.melvotec.consumer.feature.registration

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import credential.google.CredentialResolver
import credential.google.ResolveResult
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import app.registration.GeneralErrorReported
import app.registration.GoogleCredentialRetrieved
import app.registration.OnScreenOpened
import app.registration.RegistrationActivityBase
import app.registration.RegistrationScreenContent
import app.registration.SignUpViewModel

class RegistrationActivity : RegistrationActivityBase() {
    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Must be assigned before a state carrying an intent arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentialRequester: CredentialResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            RegistrationScreenContent(
                viewModel = viewModel,
            )
        }

        launchWhenStarted {
            // With collectLatest, handling of an older state is cancelled once a newer state
            // arrives.
            viewModel.uiState.collectLatest {
                // Only a failed resolve reports the general error; a user cancellation leaves the
                // screen unchanged.
                it.intent?.consume()?.let { intentSender ->
                    when (val resolveResult = credentialRequester.resolve(intentSender)) {
                        is ResolveResult.Success -> viewModel.onEvent(
                            GoogleCredentialRetrieved(resolveResult.credential)
                        )

                        is ResolveResult.Failure -> viewModel.onEvent(
                            GeneralErrorReported
                        )

                        is ResolveResult.Cancelled ->
                            // do nothing
                            Unit
                    }
                }
            }
        }

        launchWhenStarted {
            viewModel.navigationEvents.collectLatest { event ->
                event.visit(this@RegistrationActivity) {}
            }
        }

        // Sent from onCreate, so once per activity instance, including after recreation.
        viewModel.onEvent(OnScreenOpened)
    }
}
