/*
 * Holds campaigns; getFirstCampaign returns the first, or null when empty.
 */
package app.cart.model

data class Promotions(
    val campaigns: ArrayList<Campaign>,
)

fun Promotions.getFirstCampaign(): Campaign? {
    return campaigns.firstOrNull()
}
