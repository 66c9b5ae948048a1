/*
 * Sealed base type for user events that the country screen emits.
 */
package countrylist

internal sealed class ScreenEvent
