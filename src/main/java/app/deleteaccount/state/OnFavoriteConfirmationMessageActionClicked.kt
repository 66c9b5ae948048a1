/*
 * PdpAction singleton with no payload, separate from OnFavoriteConfirmationMessageDismissed.
 */
package app.deleteaccount.state

internal data object OnFavoriteConfirmationMessageActionClicked : PdpAction
