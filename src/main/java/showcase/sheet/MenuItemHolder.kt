/*
 * Wraps one AddressSync item; as a plain class, instances compare by identity.
 */
package showcase.sheet

class MenuItemHolder(
val item: AddressSync
)
