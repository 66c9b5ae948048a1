/*
 * A ComponentListener that also exposes a view of type Format.
 */
package app.ui.callbacks

import android.view.View

interface ComponentView<out Format : View> : ComponentListener {

    val view: Format
}
