/*
 * Maps dialog button clicks to view-model events: the primary button requests enabling location in
 * settings, and the secondary one dismisses that settings dialog.
 */
package app.lorsavex

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent

internal class ActionHandler(val viewModel: LorsaVexViewModel) : (ButtonClickEvent) -> Unit {
    override fun invoke(action: ButtonClickEvent) {
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick -> viewModel.onEvent(PrimerEvent.OnEnableInSettingsClick)
            is ButtonClickEvent.SecondaryButtonClick -> viewModel.onEvent(PrimerEvent.OnEnableInSettingsDialogDismiss)
        }
    }
}
