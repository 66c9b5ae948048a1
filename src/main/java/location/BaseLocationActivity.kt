package location

import ui2.BaseActivity

/**
 * Base of LocationActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class BaseLocationActivity : BaseActivity()
