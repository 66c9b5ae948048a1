package orderhistory

import ui2.BaseActivity

/**
 * Base of OrderHistoryActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class OrderHistoryBaseActivity : BaseActivity()
