/*
 * Composable content that fills its area with the surface color and renders AddressForm with the
 * current UI state and a LocationEventHandler bound to the view model. The handler is stored in
 * the composition, so it is reused across recompositions rather than rebuilt each time.
 */
package app.address7

import E.e
import E.v_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.address6.AddressIntent
import app.address6.AddressUiState
import app.address6.AddressViewModel
import app.agecheck.AppColors

class LoadingBoxContent(
    val state: AddressUiState,
    val viewModel: AddressViewModel,
) : Function3<v_2, Composer, Int, Unit> {
    override fun invoke(
        scope: v_2,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier.fillMaxSize().background(AppColors.surface).e()
            // The event handler is remembered for as long as the view model stays the same.
            val viewModelChanged = composer.changed(viewModel)
            var onEvent = composer.rememberedValue()
            // An empty slot means nothing is stored yet, as on the first composition, so a handler
            // is created even when the view model is unchanged.
            if (viewModelChanged || onEvent == Composer.Empty) {
                onEvent = LocationEventHandler(viewModel)
                composer.updateRememberedValue(onEvent)
            }
            AddressForm(state, modifier, onEvent as (AddressIntent) -> Unit, composer, 0)
        } else {
            // When this content is skipped, the output of the previous composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
