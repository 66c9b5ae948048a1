package app.checkout.payment

import com.adyen.checkout.dropin.DropInService

/**
 * The generated base of AdyenDropInService: the drop-in service whose fields the service
 * component (app.di2.ServiceInjector) fills when the service is created.
 */
abstract class DefaultItemAction : DropInService()
