/*
 * Sealed, so every implementation must sit in this module and package, and a `when` over
 * ClickAction can be exhaustive.
 */
package account.ui

sealed interface ClickAction
