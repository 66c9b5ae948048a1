/*
 * A map type marker object, alongside NoMap and TrackerMap.
 */
package composables

import map.MapType

data object EntranceMap : MapType()
