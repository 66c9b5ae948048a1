/*
 * Stateless BadgesViewModel value used by ViewState.DEFAULT before any status is known.
 */
package app.feature.referfriend

internal object UnknownUserStatus : BadgesViewModel
