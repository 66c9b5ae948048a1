/*
 * Kind 0 looks up a server-config value for a DataStoreKey; any other kind resolves the screen for
 * a view model from its saved state, failing fast when none is found.
 */
package lambdas;

import app.analytics.RouteResolver;
import app.analytics.Screen;
import app.purchase.ui.OosRecommendationsViewModel;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ServerConfigKeyThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public ServerConfigKeyThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.a((DataStoreKey) this.arg);
            default:
                String string = (String) ((OosRecommendationsViewModel) this.arg).savedStateHandle.a("KEY_SCREEN_NAME");
                Screen screen = null;
                if (string != null) {
                    screen = RouteResolver.findScreen(string);
                }
                if (screen != null) {
                    return screen;
                }
                // Reached when the saved value is null or findScreen returns null; for example, a
                // null name skips the lookup, screen stays null, and this throws.
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
