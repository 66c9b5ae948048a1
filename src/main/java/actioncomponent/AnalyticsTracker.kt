package actioncomponent

import com.adyen.checkout.dropin.DropInService

/**
 * The generated base of SubscriptionsDropInService: the drop-in service whose fields the service
 * component (app.di2.ServiceInjector) fills when the service is created.
 */
abstract class AnalyticsTracker : DropInService()
