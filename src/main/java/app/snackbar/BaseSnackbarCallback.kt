/*
 * Base snackbar callback fixed to SnackbarBar as the bar type.
 */
package app.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar

abstract class BaseSnackbarCallback : BaseTransientBottomBar.BaseCallback<SnackbarBar>()
