package com.melvotec.consumer.feature.helpcenter

import app.helpcenter.HelpCenterFragmentBase

/**
 * Base of HelpCenterFragment: the help centre's Hilt fragment base, HelpCenterFragmentBase, which
 * gives the fragment the app's component and view-model factory.
 */
abstract class Hilt_HelpCenterFragment : HelpCenterFragmentBase()
