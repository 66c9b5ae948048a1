/*
 * Shows an invoice page in a WebView under a toolbar, taking the URL from the view model's state
 * flow. WebViewContent keeps one PageFinishedWebViewClient across recompositions and shows loading
 * dots until the WebView state reports Finished. Separately, the client tells the view model each
 * time a page finishes loading.
 */
package invoice.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.compose.lambdas.Toolbar
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState

import com.melvotec.consumer.feature.invoice.R
import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel

import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun InvoiceScreen(
    viewModel: InvoiceViewModel,
) {
    // Reading uiState.value during composition makes the screen recompose whenever the flow emits
    // a new state.
    val uiState = viewModel.state.collectAsState()

    Column {
        Toolbar(
            stringResource(R.string.orders_invoices_menu_item),
            onCloseClick = viewModel::onBackPressed,
            modifier = Modifier.fillMaxWidth(),
            onSupportClick = viewModel::onTrackOrderButtonPressed,
        )

        WebViewContent(
            url = uiState.value.url,
            onFinished = viewModel::onWebViewFinishedLoading,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun WebViewContent(
    url: String,
    onFinished: () -> Unit,
    modifier: Modifier,
) {
    // remember has no key, so the client and the onFinished callback it holds are captured on
    // first composition; a different callback passed later is not picked up.
    val client = remember { PageFinishedWebViewClient(onFinished = onFinished) }
    val webViewState = rememberWebViewState(url = url)

    Box(modifier = modifier) {
        WebView(
            state = webViewState,
            onCreated = { webView ->
                with(webView.settings) {
                    // These settings are applied once in onCreated, when the WebView is created;
                    // later recompositions do not change them.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
            },
            client = client,
        )

        // Loading indicator until the page has finished loading
        when (webViewState.loadingState) {
            is LoadingState.Finished -> Unit
            else -> {
                LoadingDots(
                    state = LoadingIndicatorState(),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
