/*
 * Pairs an icon resource id with title and subtitle text.
 */
package app.zenterio

data class Benefit(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
)
