/*
 * Pairs a Coordinate with a NorleNorConfig as one value-compared record.
 */
package app.address5

import address3.Coordinate

data class Cache(
    val coordinate: Coordinate,
    val config: NorleNorConfig
)
