/*
 * Injects the subscriptions and Adyen drop-in payment services from the app component. Each inject
 * method writes the service's fields, taking some values from the app component's providers and
 * others from its accessor methods. The object keeps only the app component reference, so one
 * instance serves both services, and every value is fetched at call time rather than held here.
 */
package app.di2;

import actioncomponent.SubscriptionsDropInServiceInjector;

import app.checkout.payment.AdyenDropInServiceInjector;

import com.melvotec.consumer.checkout.adyen.AdyenDropInService;
import com.melvotec.consumer.library.paymentsubscriptions.SubscriptionsDropInService;

import markers.ComponentMarker;

/**
 * Injector for the Adyen and Subscriptions DropIn services.
 */
public final class ServiceInjector implements SubscriptionsDropInServiceInjector, AdyenDropInServiceInjector, ComponentMarker {
  /**
   * The only state, shared by both inject methods.
   */
  public final AppComponent appComponent;

  public ServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Sets six fields: the API client and payment-data enhancer come from accessor methods, and the
   * other four come from providers.
   */
  @Override
  public void injectSubscriptionsDropInService(
      final SubscriptionsDropInService subscriptionsDropInService) {
    subscriptionsDropInService.subscriptionsApiClient = appComponent.subscriptionsApiClient();
    subscriptionsDropInService.paymentHelper = appComponent.paymentHelperProvider.get();
    subscriptionsDropInService.enhancePaymentData = appComponent.enhancePaymentData();
    subscriptionsDropInService.hubRepository = appComponent.hubRepositoryProvider.get();
    subscriptionsDropInService.addressRepository = appComponent.addressRepositoryProvider.get();
    subscriptionsDropInService.localeProvider = appComponent.localeProviderProvider.get();
  }

  /**
   * Sets four fields: the state helper and logger come from providers, and the remote cart and its
   * details come from accessor methods.
   */
  @Override
  public void injectAdyenDropInService(final AdyenDropInService adyenDropInService) {
    adyenDropInService.adyenStateHelper = appComponent.adyenStateHelperProvider.get();
    adyenDropInService.checkoutRemoteCart = appComponent.checkoutRemoteCart();
    adyenDropInService.checkoutRemoteCartDetails = appComponent.checkoutRemoteCartDetails();
    appComponent.checkoutLogger();
    adyenDropInService.checkoutLogger = appComponent.checkoutLoggerProvider.get();
  }
}
