/*
 * Function that returns the application's SharedPreferences file named RECENT_SEARCHES_PREFS on
 * each invoke.
 */
package app.search.history;

import android.content.SharedPreferences;
import app.di2.BaseApplication;

import kotlin.jvm.functions.Function0;

public final class RecentSearchesPrefsProvider implements Function0<SharedPreferences> {

    public final BaseApplication application;

    public RecentSearchesPrefsProvider(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE. Android returns the same instance for the same file name
        // within a process.
        return this.application.getSharedPreferences("RECENT_SEARCHES_PREFS", 0);
    }
}
