package app.deleteaccount.state

/**
 * Action with a required swimlane name and a Boolean flag set for a left swipe.
 */
internal data class OnSwimlaneSwiped(val swimlaneName: String, val swipeToLeft: Boolean) :
    PdpAction
