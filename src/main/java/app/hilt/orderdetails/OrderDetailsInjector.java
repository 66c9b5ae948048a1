/*
 * Entry point that OrderDetailsFragmentBase casts the generated component to in order to inject an
 * OrderDetailsFragment.
 */
package app.hilt.orderdetails;

import com.melvotec.consumer.feature.order.details.OrderDetailsFragment;

public interface OrderDetailsInjector {

    public abstract void injectOrderDetailsFragment(OrderDetailsFragment fragment);
}
