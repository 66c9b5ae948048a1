/*
 * Compose content lambda for the collection detail fragment. When the composer lets it run, it
 * renders CollectionDetailScreen from the fragment's view model, collection id and tracking
 * origin. Otherwise it calls F() on the composer.
 */
package app.cart.view;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

import app.navigation2.CollectionRoute;
import app.ui.collection.CollectionDetailScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionDetailScreenContent implements Function2 {
    public final CollectionDetailFragment fragment;

    public CollectionDetailScreenContent(CollectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed, and whether its low two bits differ from 2, are passed to composer.q,
        // and the result picks the branch. For example, changed = 2 passes 0 and false.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            CollectionDetailFragment fragment = this.fragment;
            // The collection id and tracking origin are read from the fragment's holders on every
            // call and cast to String and CollectionRoute.
            CollectionDetailScreens.CollectionDetailScreen(fragment.getViewModel(), (String) fragment.collectionId.getValue(), (CollectionRoute) fragment.trackingOrigin.getValue(), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
