package app.favorites.handlers;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.favorites.FavoritesActivity;

public final class FavoritesContextListener implements OnContextAvailableListener {

    public final FavoritesHiltActivity owner;

    public FavoritesContextListener(FavoritesHiltActivity favoritesHiltActivity) {
        this.owner = favoritesHiltActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(ComponentActivity componentActivity) {
        FavoritesHiltActivity owner = this.owner;
        // Injects only once per activity instance
        if (!owner.injected) {
            owner.injected = true;
            FavoritesActivityInjector injector = (FavoritesActivityInjector) owner.n();
            // Throws ClassCastException if the owner is not a FavoritesActivity.
            FavoritesActivity favoritesActivity = (FavoritesActivity) owner;
            injector.getClass();
        }
    }
}
