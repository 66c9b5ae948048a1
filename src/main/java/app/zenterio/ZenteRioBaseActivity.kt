package app.zenterio

import ui2.BaseActivity

/**
 * Base of ZenteRioActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class ZenteRioBaseActivity : BaseActivity()
