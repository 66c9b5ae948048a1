package app.preorder.outofstock

import androidx.fragment.app.DialogFragment

/**
 * Base of ProductImpressionDialogFragment: a plain dialog fragment. The app's component injects the screen's members.
 */
abstract class BaseDialogFragment : DialogFragment()
