/*
 * Lists the four events of the invoice screen; each is a singleton object that carries no data.
 */
package com.melvotec.consumer.feature.invoice.presentation

internal sealed interface InvoiceEvent {
    object Refresh : InvoiceEvent
    object NavigateBack : InvoiceEvent
    object ShowHelp : InvoiceEvent
    object Submit : InvoiceEvent
}
