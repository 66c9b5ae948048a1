package com.melvotec.consumer.feature.onboarding

import ui2.BaseActivity

/**
 * Base of OnboardingActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class OnboardingBaseActivity : BaseActivity()
