/*
 * View event that puts the saved-state address into state, then loads delivery areas.
 */
package selmezo

internal data object OnCreate : AddressViewEvent
