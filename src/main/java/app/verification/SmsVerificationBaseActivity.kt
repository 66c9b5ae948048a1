package app.verification

import ui2.BaseActivity

/**
 * Base of SmsVerificationActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class SmsVerificationBaseActivity : BaseActivity()
