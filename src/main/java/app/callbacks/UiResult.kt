package app.callbacks

// results reduced into the phone verification view state
sealed class UiResult
