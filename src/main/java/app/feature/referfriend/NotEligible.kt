/*
 * Data-free screen result; ActionCollector sends it for NotAcceptable referral results.
 */
package app.feature.referfriend

internal object NotEligible : ScreenResult
