/*
 * A listing entry that only reserves space, 16 by 16 by default.
 */
package app.layout

internal data class SpacerItem(
    val height: Int = 16,
    val width: Int = 16,
) : ButtonStyleHost
