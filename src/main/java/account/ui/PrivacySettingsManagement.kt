/*
 * Singleton Destination for privacy settings management; it takes no arguments at all.
 */
package account.ui

data object PrivacySettingsManagement : Destination()
