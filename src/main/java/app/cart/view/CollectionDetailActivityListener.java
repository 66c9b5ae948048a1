/*
 * On the first context-available callback, this marks the owning collection detail activity as
 * injected and fetches its component through owner.n(). Later callbacks see the flag and do
 * nothing.
 */
package app.cart.view;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailActivity;

public final class CollectionDetailActivityListener implements OnContextAvailableListener {
    public final CollectionDetailActivityBase owner;

    public CollectionDetailActivityListener(CollectionDetailActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        if (!this.owner.injected) {
            // The flag is set before the component is fetched, so a failure below is not retried
            // on a later callback.
            this.owner.injected = true;
            // The cast throws ClassCastException if n() returns an object of another type.
            CollectionDetailActivityComponent component = (CollectionDetailActivityComponent) this.owner.n();
            CollectionDetailActivity collectionDetailActivity = (CollectionDetailActivity) this.owner;
            // Fails fast when no component is available.
            component.getClass();
        }
    }
}
