/*
 * Converts a CoordinateDto into a Coordinate by copying latitude and longitude unchanged.
 */
package product.mapping

import address3.Coordinate

import com.melvotec.consumer.api.internal.models.CoordinateDto

internal fun CoordinateDto.toCoordinate(): Coordinate {
    return Coordinate(latitude = latitude, longitude = longitude)
}
