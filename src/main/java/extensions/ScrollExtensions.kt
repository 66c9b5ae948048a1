package extensions

import android.widget.ScrollView

object ScrollExtensions {
    /** Back to the top of the content, at once. */
    fun scrollToTop(scrollView: ScrollView) {
        scrollView.scrollTo(0, 0)
    }
}
