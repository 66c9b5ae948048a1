/*
 * Stateless ClickAction marking that a reference message fetch is in progress.
 */
package account.ui

data object ReferenceMessageFetchInProgress : ClickAction
