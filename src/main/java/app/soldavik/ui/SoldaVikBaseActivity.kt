package app.soldavik.ui

import ui2.BaseActivity

/**
 * Base of SoldaVikActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class SoldaVikBaseActivity : BaseActivity()
