/*
 * Shows the feature-flags Compose screen. The activity gets its FeatureFlagsViewModel through
 * viewModels(), so the model outlives configuration changes, and passes it to FeatureFlagsContent.
 */
package com.melvotec.consumer.debug.flags

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.featureflags.FeatureFlagsViewModel
import app.featureflags.FeatureFlagsContent
import app.featureflags.InjectableActivity

class FlagsActivity : InjectableActivity() {

    private val viewModel: FeatureFlagsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { FeatureFlagsContent(viewModel = viewModel) }
    }
}
