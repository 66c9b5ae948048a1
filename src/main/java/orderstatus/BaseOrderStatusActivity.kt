package orderstatus

import ui2.BaseActivity

/**
 * Base of EditAddressActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class BaseOrderStatusActivity : BaseActivity()
