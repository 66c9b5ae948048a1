/*
 * Stateless ClickAction for sign-up; one shared instance is used for every click.
 */
package account.ui

data object SignUpClicked : ClickAction
