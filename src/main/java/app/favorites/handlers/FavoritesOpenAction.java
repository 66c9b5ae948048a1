/*
 * Click callback used by FavoritesContent. It casts the fragment's sourceScreen value to String
 * and sends it to the view model in an EmptyStateButtonClicked action.
 */
package app.favorites.handlers;

import com.melvotec.consumer.feature.favorites.FavoritesAction;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesOpenAction implements Function0 {

    public final FavoritesFragment fragment;

    public FavoritesOpenAction(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FavoritesFragment fragment = this.fragment;
        // sourceScreen is read at click time, not when the action is built, so the action carries
        // the value current at the click.
        fragment.getViewModel().onAction(new FavoritesAction.EmptyStateButtonClicked((String) fragment.sourceScreen.getValue()));
        return Unit.INSTANCE;
    }
}
