package com.melvotec.consumer.feature.location.selection

import ui2.BaseActivity

/**
 * Base of SelectCityActivity: the app's base activity. The app's component injects the screen's members.
 */
internal abstract class SelectCityBaseActivity : BaseActivity()
