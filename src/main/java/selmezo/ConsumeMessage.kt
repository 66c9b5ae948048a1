/*
 * View event that clears the shown error by reducing MessageConsumed.
 */
package selmezo

internal data object ConsumeMessage : AddressViewEvent
