/*
 * Performs the one-time injection step for a FavoritesHiltActivity once it gets a context, guarded
 * by the activity's injected flag. It fetches the activity's generated component as a
 * FavoritesActivityInjector and casts the owner to FavoritesActivity, so the owner must be one or
 * the cast throws.
 */
package app.favorites.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.favorites.FavoritesActivity;

public final class FavoritesContextListener implements OnContextAvailableListener {

    public final FavoritesHiltActivity owner;

    public FavoritesContextListener(FavoritesHiltActivity favoritesHiltActivity) {
        this.owner = favoritesHiltActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        FavoritesHiltActivity owner = this.owner;
        // Injects only once per activity instance
        if (!owner.injected) {
            // The flag is set before the component is fetched, so if a cast fails the activity
            // still stays marked as injected.
            owner.injected = true;
            FavoritesActivityInjector injector = (FavoritesActivityInjector) owner.generatedComponent();
            FavoritesActivity favoritesActivity = (FavoritesActivity) owner;
            injector.getClass();
        }
    }
}
