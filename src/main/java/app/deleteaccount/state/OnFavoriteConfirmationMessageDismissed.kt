/*
 * PdpAction singleton with no payload, the counterpart of
 * OnFavoriteConfirmationMessageActionClicked.
 */
package app.deleteaccount.state

internal data object OnFavoriteConfirmationMessageDismissed : PdpAction
