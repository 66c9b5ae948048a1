package account.ui

/**
 * A field-less singleton ClickAction: every reference is one instance.
 */
data object SubscriptionLandingClicked : ClickAction
