/*
 * Stateless ClickAction for customer service; one shared instance, compared by identity.
 */
package account.ui

data object CustomerServiceClicked : ClickAction
