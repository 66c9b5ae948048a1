package countrylist

import ui2.BaseActivity

/**
 * Base of CountriesActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class GeneratedCountriesActivity : BaseActivity()
