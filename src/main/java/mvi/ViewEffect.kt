package mvi

/**
 * Base of the results a screen's view model reduces into its state (code validated, validation
 * failed, phone number received ...); each result is its own subclass.
 */
abstract class ViewEffect
