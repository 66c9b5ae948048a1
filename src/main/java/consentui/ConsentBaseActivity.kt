package consentui

import ui2.BaseActivity

/**
 * Base of ConsentActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class ConsentBaseActivity : BaseActivity()
