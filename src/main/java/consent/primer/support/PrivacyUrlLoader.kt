package consent.primer.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import region.RegionLabels

/**
 * The primer's init work: loads the privacy URL into the screen's state.
 */
class PrivacyUrlLoader(
    private val uiStateFlow: MutableStateFlow<PrivacySettingsPrimerViewState>,
    private val labelsProvider: RegionLabels,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds a fresh state on each call instead of copying the previous one.
        uiStateFlow.value = PrivacySettingsPrimerViewState(
            privacyUrl = labelsProvider.getPrivacyUrl(),
        )
    }
}
