/*
 * Declares the single method that injects a CollectionDetailFragment's fields.
 */
package app.cart.view;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

public interface CollectionDetailInjector {
    void inject(CollectionDetailFragment collectionDetailFragment);
}
