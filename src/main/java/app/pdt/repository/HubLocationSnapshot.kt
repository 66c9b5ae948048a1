/*
 * Holds a cached position, its two coordinates, and its construction timestamp.
 */
package app.pdt.repository

import address3.Coordinate

class HubLocationSnapshot(
    val position: Int,
    val customerCoordinate: Coordinate,
    val hubCoordinate: Coordinate,
) {
    val createdAtMillis: Long = System.currentTimeMillis()
}
