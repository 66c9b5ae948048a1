/*
 * Nav bar content that holds one delivery fee bands state value.
 */
package app.navbar

import app.dorrizo.DeliveryFeeBandsState

internal data class DeliveryInfo(
    val deliveryFeeBandsState: DeliveryFeeBandsState,
) : NavBarContent
