package orderstatus

import ui2.BaseActivity

/**
 * Base of OrderStatusActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class OrderStatusBaseActivity : BaseActivity()
