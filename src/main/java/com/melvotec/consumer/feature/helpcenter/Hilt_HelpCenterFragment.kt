package com.melvotec.consumer.feature.helpcenter

import androidx.fragment.app.Fragment

/**
 * Base of HelpCenterFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class Hilt_HelpCenterFragment : Fragment()
