/*
 * A plain function object that passes each primer event straight to the view model's onEvent, so
 * callers only need a lambda type.
 */
package consent.primer.support

import com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerEvent

internal class PrimerEventForwarder(private val viewModel: ConsentPrimerViewModel) : (PrivacySettingsPrimerEvent) -> Unit {
    override fun invoke(event: PrivacySettingsPrimerEvent) = viewModel.onEvent(event)
}
