/*
 * Converts delivery areas into map polygons, one PolygonPoints per coordinate list across all
 * areas, kept in input order.
 */
package app.sections.mapping

import app.cart.model.DeliveryArea
import app.geo.LatLngMapper
import app.map.PolygonPoints
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * An empty receiver, or areas with no coordinate lists, gives an empty immutable list.
 */
fun List<DeliveryArea>.toSections(): ImmutableList<PolygonPoints> = this
    .flatMap { deliveryArea ->
        deliveryArea.coordinateLists.map { coordinates ->
            coordinates.map { coordinate ->
                LatLngMapper.toLatLng(coordinate)
            }
        }
    }.map { PolygonPoints(it) }
    .toImmutableList()
