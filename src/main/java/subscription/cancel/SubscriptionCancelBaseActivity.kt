package subscription.cancel

import ui2.BaseActivity

/**
 * Base of SubscriptionCancelV2Activity: the app's base activity. The app's component injects the screen's members.
 */
abstract class SubscriptionCancelBaseActivity : BaseActivity()
