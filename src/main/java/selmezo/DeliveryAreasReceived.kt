/*
 * Mutation carrying delivery-area polygons, stored as an immutable list in the map state.
 */
package selmezo

import app.map.PolygonPoints

internal data class DeliveryAreasReceived(val deliveryAreas: List<PolygonPoints>) : Mutation
