package app.stories;

import app.di2.BaseApplication;

import app.analytics2.FlagProvider;
import featureflags.BooleanFeatureFlag;

import kotlin.jvm.functions.Function0;

/**
 * Function0 lambda for lazy values.
 * kind 0 — the story progress SharedPreferences of the application.
 * Any other kind — the LARGE_PRODUCT_TILES flag from the FlagProvider.
 */
public final class LazyPrefsProvider implements Function0 {

    public final int kind;
    public final Object owner;
    public LazyPrefsProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind decides the owner type: BaseApplication for 0, FlagProvider otherwise; a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE; renaming the file leaves previously stored
                // progress unread.
                return ((BaseApplication) this.owner).getSharedPreferences("STORY_PROGRESS_PREFS", 0);
            default:
                return ((FlagProvider) this.owner).getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES);
        }
    }
}
