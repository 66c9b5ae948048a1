/*
 * Data-free screen event telling the referral screen to close.
 */
package app.feature.referfriend

internal object CloseScreen : ScreenEvent
