/*
 * Forwards the positions passed to c to onSelected, but for a call made while the shared skipFirst
 * flag is false it only sets the flag to true.
 */
package app.ui.extensions

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import splash.AlertOrScrollCallback

class PageSelectedListener(
    private val skipFirst: Ref.BooleanRef,
    private val onSelected: AlertOrScrollCallback,
) : ViewPager2.g_2() {
    override fun c(position: Int) {
        if (skipFirst.element) {
            onSelected.invoke(position)
        } else {
            skipFirst.element = true
        }
    }
}
