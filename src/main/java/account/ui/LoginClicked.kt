/*
 * A field-less singleton ClickAction: every reference is one instance.
 */
package account.ui

data object LoginClicked : ClickAction
