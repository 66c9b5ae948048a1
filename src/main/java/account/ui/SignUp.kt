/*
 * Singleton Destination for sign-up; no arguments travel with this navigation target.
 */
package account.ui

data object SignUp : Destination()
