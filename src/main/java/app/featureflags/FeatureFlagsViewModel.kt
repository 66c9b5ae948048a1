package app.featureflags

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class FeatureFlagsViewModel : ViewModel() {
    /**
     * Compose snapshot state that starts as Loading until the screen's effect replaces it.
     */
    val state = mutableStateOf<FeatureFlagsState>(FeatureFlagsState.Loading)
}
