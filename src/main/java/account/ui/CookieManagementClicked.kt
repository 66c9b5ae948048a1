/*
 * Stateless ClickAction for cookie management; the data object gives readable toString and
 * singleton equality.
 */
package account.ui

data object CookieManagementClicked : ClickAction
