package loginui

import ui2.BaseActivity

/**
 * Base of LoginActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class LoginBaseActivity : BaseActivity()
