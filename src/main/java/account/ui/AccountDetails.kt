/*
 * Singleton Destination for account details; it carries no arguments, so all uses compare equal.
 */
package account.ui

data object AccountDetails : Destination()
