/*
 * Runs the supplied callback after the base client's onPageFinished handling, each time a page
 * finishes loading.
 */
package invoice.webview

import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class PageFinishedWebViewClient(
    private val onFinished: () -> Unit
) : AccompanistWebViewClient() {
    override fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        super.onPageFinished(view, url)

        onFinished()
    }
}
