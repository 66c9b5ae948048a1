/*
 * Exposes start() and typed reads keyed by flag definitions; a decodable flag comes back parsed
 * into its own type, or null.
 */
package app.analytics2

import featureflags.BooleanFeatureFlag
import featureflags.DecodableFlag
import featureflags.DoubleFeatureFlag
import featureflags.IntegerFeatureFlag
import featureflags.StringFeatureFlag

interface FlagProvider {
    fun start()
    fun getString(flag: StringFeatureFlag): String
    fun getInt(flag: IntegerFeatureFlag): Int
    fun getDouble(flag: DoubleFeatureFlag): Double
    fun getBoolean(flag: BooleanFeatureFlag): Boolean
    fun <T> get(flag: DecodableFlag<T>): T?
}
