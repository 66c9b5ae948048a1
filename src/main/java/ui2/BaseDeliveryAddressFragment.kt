package ui2

import androidx.fragment.app.Fragment

/**
 * Base of DeliveryAddressFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class BaseDeliveryAddressFragment : Fragment()
