/*
 * Fee settings whose defaults are disabled with an empty NorleNor list.
 */
package app.address5

data class NorleNorConfig(
    val enabled: Boolean = false,
    val fees: List<NorleNor> = emptyList()
)
