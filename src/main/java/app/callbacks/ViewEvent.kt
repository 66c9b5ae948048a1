package app.callbacks

// user interactions on the phone verification screen
sealed class ViewEvent
