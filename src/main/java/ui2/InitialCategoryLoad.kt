/*
 * Holds only whether large product tiles are on; equality compares that flag.
 */
package ui2

data class InitialCategoryLoad(
    val isLargeProductTilesOn: Boolean
) : TextStyles
