package wellaria.ui

import androidx.fragment.app.Fragment

/**
 * Base of WellaRiaFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class BaseFragment : Fragment()
