package subscription

import ui2.BaseActivity

/**
 * Base of SubscriptionLandingActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class BaseSubscriptionLandingActivity : BaseActivity()
