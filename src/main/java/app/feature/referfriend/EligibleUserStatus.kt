/*
 * Stateless BadgesViewModel value marking the user status as eligible.
 */
package app.feature.referfriend

internal object EligibleUserStatus : BadgesViewModel
