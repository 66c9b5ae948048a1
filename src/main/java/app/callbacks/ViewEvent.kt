package app.callbacks

// user interactions on the phone verification screen
internal sealed class ViewEvent
