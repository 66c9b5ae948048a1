package account.ui

import ui2.BaseActivity

/**
 * Base of UserProfileActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class AccountBaseActivity : BaseActivity()
