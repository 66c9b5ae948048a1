package orderhistory

import androidx.fragment.app.Fragment

/**
 * Base of OrderHistoryFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class OrderHistoryBaseFragment : Fragment()
