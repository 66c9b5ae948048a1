/*
 * A screen is either still loading or holds a map from flag key to value.
 */
package app.featureflags

sealed class FeatureFlagsState {
    object Loading : FeatureFlagsState()
    data class Ok(val flags: Map<String, FlagValue> = emptyMap()) : FeatureFlagsState()
}
