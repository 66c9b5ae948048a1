package ui

import androidx.fragment.app.Fragment

/**
 * Base of UserUpdateNameFragment: a plain fragment. The app's component injects the screen's members.
 */
abstract class BaseUserUpdateNameFragment : Fragment()
