package forgotpassword

import ui2.BaseActivity

/**
 * Base of ForgotPasswordActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class ForgotPasswordBaseActivity : BaseActivity()
