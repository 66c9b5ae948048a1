/*
 * Event from the send-instructions button; the view model tracks the click before handling it.
 */
package forgotpassword

data object SendInstructionsClicked : UiEvent()
