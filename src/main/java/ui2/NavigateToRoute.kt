/*
 * Resolves the check-confirmation route for the confirmation screen through the view model.
 */
package ui2

import com.melvotec.consumer.commonsui.base.Route
import app.analytics.Screen

internal suspend fun CategoryDetailsViewModel.navigateToRoute() {
        resolveRoute(Route.CheckConfirmation(Screen.Confirmation))
    }
