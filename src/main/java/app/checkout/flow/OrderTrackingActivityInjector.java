package app.checkout.flow;

/**
 * The activity component's side of the order tracking screen: the screen takes nothing from it,
 * its injector only checks the component is one.
 */
public interface OrderTrackingActivityInjector {
}
