/*
 * Callback that is handed a ProductGroupComponent to attach it.
 */
package home.events;

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent;

public interface ProductGroupAttacher {
    void attach(ProductGroupComponent productGroupComponent);
}
