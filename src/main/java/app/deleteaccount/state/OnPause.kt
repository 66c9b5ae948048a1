package app.deleteaccount.state

/**
 * PdpAction singleton with no payload. As a data object, only one instance exists.
 */
internal data object OnPause : PdpAction
