/*
 * ClickAction carrying the composed reference message text; equality compares that text.
 */
package account.ui

data class ReferenceMessageComposed(val text: String) : ClickAction
