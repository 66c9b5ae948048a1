/*
 * Events the second screen's view model receives, from UI clicks, the cancel flow's result and the
 * snackbar lifecycle. The two data classes carry the originating screen and the snackbar trigger.
 */
package com.melvotec.consumer.feature.zenterio.v2

import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route

internal sealed interface ScreenEvent {

    data object OnScreenOpened : ScreenEvent

    data object OnBackClick : ScreenEvent

    data object OnFaqClick : ScreenEvent

    data object OnCancelMembershipClick : ScreenEvent

    data class OnCancelFlowResult(val origin: TrackingScreen, val snackbarTrigger: Route.ZenteRioV2.SnackbarTrigger) : ScreenEvent

    data object OnSnackbarDismissed : ScreenEvent

    data class OnSnackbarShown(val origin: TrackingScreen, val snackbarTrigger: Route.ZenteRioV2.SnackbarTrigger) : ScreenEvent
}
