package consent.primer.support

import com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel

class PrivacyUrlLoader(private val viewModel: ConsentPrimerViewModel) {
    suspend operator fun invoke() {
        // Builds a fresh state on each call instead of copying the previous one.
        viewModel.uiState.value = PrivacySettingsPrimerViewState(
            privacyUrl = viewModel.preferences.getSubtitle(),
        )
    }
}
