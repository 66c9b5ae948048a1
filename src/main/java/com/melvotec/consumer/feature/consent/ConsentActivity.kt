/*
 * Shows the consent screen in Compose and acts on its view model's state. After setting the
 * content, onCreate collects the state flow with Lifecycle.State.STARTED, and each consent event
 * that a state carries is consumed and executed on this activity with the default consent types.
 */
package com.melvotec.consumer.feature.consent

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import consentcore.ConsentTypes
import consentscreen.ConsentScreen
import consentui.ConsentBaseActivity
import consentui.ConsentViewModel
import extensions.launchOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class ConsentActivity : ConsentBaseActivity() {

    /**
     * Created lazily and scoped to the activity, so the screen and the collector below use the
     * same instance.
     */
    private val viewModel: ConsentViewModel by viewModels()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        setContent {
            ConsentScreen(viewModel = viewModel)
        }

        launchOnLifecycle(this, Lifecycle.State.STARTED) {
            viewModel
                .state
                .collectLatest { state ->
                    state.consentEvent?.consume()?.execute(
                        activity = this@ConsentActivity,
                        consentTypes = ConsentTypes.DEFAULT
                    )
                }
        }
    }
}
