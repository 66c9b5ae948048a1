/*
 * Data-free screen result; ActionCollector sends it for an Error referral result.
 */
package app.feature.referfriend

internal object ErrorOccurred : ScreenResult
