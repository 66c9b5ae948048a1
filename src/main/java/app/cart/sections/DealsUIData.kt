/*
 * Holds tab rows and listing items as immutable lists; both default to empty persistent lists.
 */
package app.cart.sections

import app.layout.ButtonStyleHost
import listing.TabRowItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class DealsUIData(
    val tabRows: ImmutableList<TabRowItem> = persistentListOf(),
    val listingItems: ImmutableList<ButtonStyleHost> = persistentListOf(),
)
