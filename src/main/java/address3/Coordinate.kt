/*
 * Serializable latitude/longitude pair of doubles, compared by value.
 */
package address3

import java.io.Serializable

data class Coordinate(val latitude: Double, val longitude: Double) : Serializable
