/*
 * Holds a snackbar's message and type together with its trigger and origin screen.
 */
package app.ui.hilt

import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route

data class SnackbarState(
    val message: String,
    val type: MessageType,
    val trigger: Route.ZenteRioV2.SnackbarTrigger,
    val origin: TrackingScreen,
)
