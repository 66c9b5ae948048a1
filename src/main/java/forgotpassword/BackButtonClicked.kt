/*
 * Event sent when the toolbar back arrow is pressed.
 */
package forgotpassword

data object BackButtonClicked : UiEvent()
