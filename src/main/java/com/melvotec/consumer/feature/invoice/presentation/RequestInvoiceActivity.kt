/*
 * Hosts the invoice screen. It gets InvoiceViewModel through viewModels(), sets InvoiceScreen as
 * the Compose content and, only while started, runs RequestInvoiceCollector's collect for this
 * activity.
 */
package com.melvotec.consumer.feature.invoice.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.ui.extensions.launchWhenStarted as launchOnStarted
import app.base.GeneratedComponentActivity
import app.base.RequestInvoiceCollector
import invoice.webview.InvoiceScreen

class RequestInvoiceActivity : GeneratedComponentActivity() {

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    val viewModel: InvoiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            InvoiceScreen(viewModel)
        }

        // Collects only while started: Back finishes this screen, any other route opens.
        launchOnStarted(RequestInvoiceCollector(this)::collect)
    }
}
