/*
 * Hosts the sign-up screen, which draws its content from the view model and reacts to that view
 * model through two collectors that run while the activity is started. One watches UI state for a
 * pending Google credential request, resolves it and sends the outcome back to the view model as
 * an event. The other turns navigation events into finishing this screen, restarting the task at
 * home, opening the terms page in a custom tab, or a plain navigation.
 */
package com.melvotec.consumer.feature.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.melvotec.consumer.commonsui.base.Route
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import app.account.data.LegalPages
import app.di2.AppComponent
import app.di2.BaseApplication
import credential.google.CredentialResolver
import credential.google.ResolveResult
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import app.registration.GeneralErrorReported
import app.registration.GoogleCredentialRetrieved
import app.registration.OnScreenOpened
import app.registration.RegistrationActivityBase
import app.registration.showScreen
import app.registration.SignUpViewModel

class RegistrationActivity : RegistrationActivityBase() {
    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Must be assigned before the activity starts, because the state collector reads it and
     * reading it unset throws.
     */
    lateinit var credentialRequester: CredentialResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            showScreen(
                viewModel = viewModel,
            )
        }

        launchWhenStarted {
            // Each state is handled to completion before a newer state is taken up.
            viewModel.uiState.collect {
                // The request is consumed here; a null result skips resolving, and a cancelled
                // pick sends no event back.
                it.googleCredentialRequest?.consume()?.let { intentSender ->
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
            // collectLatest cancels the handling of an event when a newer one arrives.
            viewModel.navigationEvents.collectLatest { event ->
                // Back closes this screen; the tab shell opens as the task's only screen.
                when (event) {
                    Route.Back -> finish()
                    is Route.HomeScreen -> event.navigate(this@RegistrationActivity) {
                        // The flags are needed as a pair, because CLEAR_TASK has effect only
                        // together with NEW_TASK.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    // The terms page the account tab opens, in a custom tab.
                    is Route.NavigateToTermsAndConditions -> CustomTabsIntent.Builder().build().launchUrl(this@RegistrationActivity, Uri.parse(
                        LegalPages(((application as BaseApplication).generatedComponent() as AppComponent).debugPreferencesProvider.get()).termsOfUseRedirectUrl()))
                    else -> event.navigate(this@RegistrationActivity)
                }
            }
        }

        // Sent after both collectors are launched, as the last step of onCreate.
        viewModel.onEvent(OnScreenOpened)
    }
}
