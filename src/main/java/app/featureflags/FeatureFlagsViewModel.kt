package app.featureflags

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.analytics2.FlagProvider
import featureflags.BooleanFeatureFlag
import featureflags.DoubleFeatureFlag
import featureflags.IntegerFeatureFlag
import featureflags.StringFeatureFlag

class FeatureFlagsViewModel(private val flagProvider: FlagProvider) : ViewModel() {
    /**
     * Compose snapshot state that starts as Loading until the screen's effect replaces it.
     */
    val state = mutableStateOf<FeatureFlagsState>(FeatureFlagsState.Loading)

    /**
     * Each flag the app reads, by its key, with the value the flag provider answers now: a Boolean
     * flag as a check box, the others as text.
     */
    fun flags(): Map<String, FlagValue> =
        BooleanFeatureFlag.entries.associate { it.key to FlagValue.CheckBox(flagProvider.getBoolean(it)) } +
            StringFeatureFlag.entries.associate { it.key to FlagValue.ToggleValue(flagProvider.getString(it)) } +
            IntegerFeatureFlag.entries.associate { it.key to FlagValue.ToggleValue(flagProvider.getInt(it).toString()) } +
            DoubleFeatureFlag.entries.associate { it.key to FlagValue.ToggleValue(flagProvider.getDouble(it).toString()) }
}
