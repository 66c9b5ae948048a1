/*
 * FavoritesHiltFragment casts its generated component to this and calls inject on attach.
 */
package app.favorites.handlers;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

public interface FavoritesInjector {
    void inject(FavoritesFragment favoritesFragment);
}
