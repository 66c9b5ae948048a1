/*
 * Singleton Destination for account deletion; no arguments travel with this navigation target.
 */
package account.ui

data object DeleteAccount : Destination()
