package account.ui

/**
 * Sealed class for navigation destinations.
 */
sealed class Destination
