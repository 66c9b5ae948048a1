package subscription

import androidx.fragment.app.Fragment

/**
 * Base of SubscriptionLandingFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class BaseSubscriptionLandingFragment : Fragment()
