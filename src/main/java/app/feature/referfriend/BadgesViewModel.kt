package app.feature.referfriend

/**
 * The user's refer-a-friend eligibility as ViewState.userStatus holds it: UnknownUserStatus until
 * it is fetched, then EligibleUserStatus or IneligibleUserStatus. (The status objects name their
 * type BadgesViewModel.)
 */
internal sealed interface BadgesViewModel
