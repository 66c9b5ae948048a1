/*
 * Holds one polygon's vertices, and LocationPicker draws each instance as a map polygon.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

data class PolygonPoints(
    val points: List<LatLng>
)
