/*
 * Receives attribution data as a map, or notice that none exists.
 */
package app.attribution

interface AttributionCallback {

    fun onAttributionData(map: Map<String, Any>)

    fun onNoAttribution()
}
