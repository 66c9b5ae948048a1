/*
 * Provides fixed coordinates for two cities, which the region updater picks from by device locale.
 */
package hub

import address3.Coordinate

@Suppress( "MagicNumber")
object CityCoordinates {
    val Berlin =
        Coordinate(
            latitude = 52.532982,
            longitude = 13.399040,
        )

    val Amsterdam =
        Coordinate(
            latitude = 52.336891,
            longitude = 4.867931,
        )
}
