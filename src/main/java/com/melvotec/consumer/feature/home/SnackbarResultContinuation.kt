/*
 * Suspends until the snackbar closes; only its action button forwards PrefsNotification to the
 * view model, and plain dismissal does nothing.
 */
package com.melvotec.consumer.feature.home

import androidx.compose.material.SnackbarResult
import app.feedback.snackbar.FeedbackMessage

internal suspend fun HomeFragment.showFeedbackSnackbar(message: FeedbackMessage) {
    when (flinkSnackbarHost.show(message, true)) {
        SnackbarResult.ActionPerformed -> viewModel.onEvent(HomeAction.PrefsNotification)
        SnackbarResult.Dismissed -> { /* no-op */ }
    }
}
