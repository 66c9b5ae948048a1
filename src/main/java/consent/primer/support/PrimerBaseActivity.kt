package consent.primer.support

import ui2.BaseActivity

/**
 * Base of PrivacySettingsPrimerActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class PrimerBaseActivity : BaseActivity()
