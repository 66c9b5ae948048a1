/*
 * Pairs a text with named string parameters, empty by default.
 */
package delivery.tiers

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

public data class TextWithParams(
    val text: String,
    val params: ImmutableMap<String, String> = persistentMapOf(),
)
