/*
 * Defers one of four actions on the single stored input, picked by mode: a String for 0, a
 * FavoritesFragment for 1, a Class for 2 and a FeatureFlag otherwise. Mode 1 sends a Load action
 * to the fragment's view model and returns Unit.
 */
package lambdas;

import com.braze.Braze;
import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.melvotec.consumer.feature.favorites.FavoritesAction;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesSupplier implements Function0 {
    public final int mode;
    public final Object input;

    /**
     * The input comes first and the mode second, the reverse of the mode-first constructors in
     * this package.
     */
    public FavoritesSupplier(Object input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FeatureFlagsDataStoreProvider$Companion.b((String) this.input);
            case 1:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.input;
                favoritesFragment.getViewModel().onAction(FavoritesAction.Load.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return Braze.J1((Class) this.input);
            default:
                return FeatureFlag.a((FeatureFlag) this.input);
        }
    }
}
