package app.deleteaccount.state

/**
 * Action with a deeplink string and a swimlane name that may be null.
 */
internal data class OnSwimlaneButtonClicked(val deeplink: String, val swimlaneName: String?) : PdpAction
