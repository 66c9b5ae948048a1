/*
 * The map type object used by DeliveryAddressState.DEFAULT.
 */
package composables

import map.MapType

data object NoMap : MapType()
