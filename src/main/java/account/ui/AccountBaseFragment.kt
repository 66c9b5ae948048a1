package account.ui

import androidx.fragment.app.Fragment

/**
 * Base of UserProfileFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class AccountBaseFragment : Fragment()
