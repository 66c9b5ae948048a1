/*
 * Chooses DetailEvent for a connection error and CartEvent for any other error, then passes it to
 * checkout handling.
 */
package ui2

import api.ErrorModel

internal suspend fun CategoryDetailsViewModel.routeOnSource(errorModel: ErrorModel) {
        val action = if (errorModel == ErrorModel.CONNECTION_ERROR) DetailEvent else CartEvent
        handleCheckoutAction(action)
    }
