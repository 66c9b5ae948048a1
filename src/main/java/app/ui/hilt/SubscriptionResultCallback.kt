package app.ui.hilt

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route.ZenteRioV2.SnackbarTrigger
import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioV2Fragment

/**
 * Callback para el resultado de la actividad lanzada desde la pantalla de gestión.
 *
 * Lee el origen y el trigger del resultado y dispara
 * [ScreenEvent.OnCancelFlowResult] en el ViewModel.
 */
internal object SubscriptionResultCallback {
    /**
     * Returns silently unless the result is OK and carries both extras.
     */
    fun create(fragment: ZenteRioV2Fragment): ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result ->
            if (result.resultCode != Activity.RESULT_OK) return@ActivityResultCallback

            // A missing intent, either missing extra, or an unknown trigger name drops the result,
            // so no event is sent.
            val data = result.data ?: return@ActivityResultCallback

            // Extraer origen y trigger del resultado
            val originName = data.getStringExtra("KEY_ORIGIN")
                ?: return@ActivityResultCallback
            val triggerName = data.getStringExtra("KEY_SNACKBAR_TRIGGER")
                ?: return@ActivityResultCallback

            val origin = TrackingScreen.fromScreenName(originName)
            // Matches the enum constant by its exact name, which is case-sensitive.
            val trigger = SnackbarTrigger.entries.find { it.name == triggerName }
                ?: return@ActivityResultCallback

            // Enviar el resultado al ViewModel
            fragment.viewModel.onEvent(
                ScreenEvent.OnCancelFlowResult(
                    origin = origin,
                    snackbarTrigger = trigger,
                ),
            )
        }
}
