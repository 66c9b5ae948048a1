package app.feature.referfriend

/**
 * A one-off destination of the refer-a-friend screen (ShareText, TermsAndConditionsScreen,
 * CloseScreen, Back), which ReferFriendFragment's CollectorEffect carries out.
 */
internal sealed interface ScreenEvent
