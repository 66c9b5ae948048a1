/*
 * PdpAction singleton with no payload. As a data object it gets name-based equality and toString.
 */
package app.deleteaccount.state

internal data object FavoriteClicked: PdpAction
