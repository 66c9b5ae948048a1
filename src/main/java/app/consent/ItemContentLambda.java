/*
 * Content function that renders PrivacyConsentScreen with the stored title, list and click
 * callback on the Composer it receives, returning Unit.
 */
package app.consent;

import composeruntime.ChangedFlags;
import composeruntime.Composer;
import immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final String title;
    public final ImmutableList item;
    public final Function1 onClick;

    /**
     * The int argument is not stored.
     */
    public ItemContentLambda(String config, ImmutableList key, Function1 key2, int key3) {
        this.title = config;
        this.item = key;
        this.onClick = key2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changedArg is ignored; the mask passed on is computed by
        // ChangedFlags.update(1).
        int changed = ChangedFlags.update(1);
        PrivacyConsentScreenKt.PrivacyConsentScreen(this.title, this.item, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
