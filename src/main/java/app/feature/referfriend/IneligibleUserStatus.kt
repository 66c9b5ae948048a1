/*
 * Stateless BadgesViewModel value marking the user status as ineligible.
 */
package app.feature.referfriend

internal object IneligibleUserStatus : BadgesViewModel
