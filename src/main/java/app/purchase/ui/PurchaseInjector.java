package app.purchase.ui;

/**
 * The fragment component implements this, since CheckoutError casts to it when attaching.
 */
public interface PurchaseInjector {
    void inject(PaywallFragment paywallFragment);
}
