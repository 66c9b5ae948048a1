package app.callbacks

// results reduced into the phone verification view state
internal sealed class UiResult
