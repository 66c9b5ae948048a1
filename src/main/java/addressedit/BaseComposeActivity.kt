package addressedit

import ui2.BaseActivity

/**
 * Base of AddressEditActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class BaseComposeActivity : BaseActivity()
